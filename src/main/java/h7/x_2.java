package h7;

public final class x_2 implements g7.j {
    /**
     * One shared instance. It has no state.
     */
    public static final x_2 e = new x_2();

    @Override
    public final Object emit(Object obj, I6.c_2 continuation) {
        // Discards every value and never suspends.
        return E6.A_2.a;
    }
}
