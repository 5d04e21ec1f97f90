/*
 * Shared flow collector that discards every value and returns Unit at once without suspending.
 */
package h7;

public final class x_2 implements kotlinx.coroutines.flow.FlowCollector {
    public static final x_2 e = new x_2();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
