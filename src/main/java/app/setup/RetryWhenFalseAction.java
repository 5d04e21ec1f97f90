/*
 * Callback that sets counter to retryValue only while flagState holds false; when the flag is
 * true, the call changes nothing. For example, with retryValue 0 and the flag false, counter
 * becomes 0 whatever its previous value.
 */
package app.setup;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryWhenFalseAction implements Function0 {
    public final int retryValue;
    public final MutableState flagState;
    public final MutableIntState counter;

    public RetryWhenFalseAction(int retryValue, MutableState flagState, MutableIntState counter) {
        this.retryValue = retryValue;
        this.flagState = flagState;
        this.counter = counter;
    }

    @Override
    public Object invoke() {
        // Unboxing throws NullPointerException if flagState holds null.
        if (!((Boolean) flagState.getValue()).booleanValue()) {
            counter.setIntValue(retryValue);
        }
        return Unit.INSTANCE;
    }
}
