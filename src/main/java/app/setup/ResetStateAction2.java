/*
 * Callback that sets flagState to false and then valueState to null. Every marker value, including
 * 0, takes the same branch, so marker never changes the outcome. Both states must accept these
 * values.
 */
package app.setup;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableState valueState;
    public final int marker;

    public ResetStateAction2(androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState valueState, int marker) {
        this.marker = marker;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override
    public Object invoke() {
        switch (this.marker) {
        case 0:
        default:
            flagState.setValue(false);
            valueState.setValue(null);
            return kotlin.Unit.INSTANCE;
        }
    }
}
