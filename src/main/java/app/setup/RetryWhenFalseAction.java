package app.setup;

import kotlin.jvm.functions.Function0;

public final class RetryWhenFalseAction implements Function0 {
    public final int retryValue;
    public final c0.X flagState;
    public final c0.d0_2 counter;

    public RetryWhenFalseAction(int retryValue, c0.X flagState, c0.d0_2 counter) {
        this.retryValue = retryValue;
        this.flagState = flagState;
        this.counter = counter;
    }

    @Override
    public Object invoke() {
        // flagState must hold a non-null Boolean, or unboxing throws NullPointerException. A true
        // flag leaves counter unchanged.
        if (!((Boolean) flagState.getValue()).booleanValue()) {
            counter.h(retryValue);
        }
        return E6.A_2.a;
    }
}
