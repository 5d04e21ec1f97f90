package h7;

public abstract class d_2 {
    /**
     * Both operations take the same b_2 instance. Subclasses supply them.
     */
    public abstract I6.c_2[] b(b_2 instance);

    public abstract boolean a(b_2 instance);
}
