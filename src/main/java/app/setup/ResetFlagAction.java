/*
 * Passes the captured message to the onConfirm callback and then sets the flag state to false.
 * Both variants do exactly this.
 */
package app.setup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAction
implements Function0 {
    public final int variant;
    public final Function1 onConfirm;
    public final MutableState flag;
    public final String message;

    public ResetFlagAction(Function1 function1, String string, MutableState mutableState, int n) {
        this.variant = n;
        this.onConfirm = function1;
        this.message = string;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The callback runs before the flag is cleared, so if the callback throws, the
                // flag keeps its previous value.
                this.onConfirm.invoke(this.message);
                this.flag.setValue(Boolean.FALSE);
                break;
            }
            default: {
                this.onConfirm.invoke(this.message);
                this.flag.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
