package app.speech;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that returns the negation of its Boolean argument without ever suspending.
 */
public final class InvertBooleanContinuation extends K6.i_2 implements Function2 {

    public boolean value;

    public InvertBooleanContinuation(int arity, I6.c_2 continuation) {
        super(arity, continuation);
    }

    /**
     * Each call gets a fresh instance holding its own copy of the argument, so concurrent calls
     * share no state.
     */
    @Override
    public final I6.c_2 create(Object input, I6.c_2 continuation) {
        InvertBooleanContinuation invertBooleanContinuation = new InvertBooleanContinuation(2, continuation);
        invertBooleanContinuation.value = ((Boolean) input).booleanValue();
        return invertBooleanContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object input, Object continuation) {
        boolean booleanValue = ((Boolean) input).booleanValue();
        return ((InvertBooleanContinuation) create(Boolean.valueOf(booleanValue), (I6.c_2) continuation)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean current = this.value;
        J6.a_2 suspended = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(result);
        return Boolean.valueOf(!current);
    }
}
