package h7;

public abstract class d_2 {
    /**
     * Both operations take the same AbstractSharedFlow instance. Subclasses supply them.
     */
    public abstract kotlin.coroutines.Continuation[] b(kotlinx.coroutines.flow.internal.AbstractSharedFlow instance);

    public abstract boolean a(kotlinx.coroutines.flow.internal.AbstractSharedFlow instance);
}
