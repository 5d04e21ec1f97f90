package h7;

public final class w_2 implements I6.c_2 {
    /**
     * One shared instance. It has no state.
     */
    public static final w_2 e = new w_2();

    @Override
    public final I6.h_2 getContext() {
        return I6.i_2.e;
    }

    /**
     * Results are dropped, so resuming this continuation has no effect.
     */
    @Override
    public final void resumeWith(Object result) {
    }
}
