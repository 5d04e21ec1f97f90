package app.setup;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final c0.X flagState;
    public final c0.X valueState;
    public final int marker;

    public ResetStateAction2(c0.X flagState, c0.X valueState, int marker) {
        this.marker = marker;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override
    public Object invoke() {
        // The marker has no effect. flagState is cleared before valueState, whichever marker is
        // passed.
        switch (this.marker) {
        case 0:
        default:
            flagState.setValue(false);
            valueState.setValue((Object) null);
            return E6.A_2.a;
        }
    }
}
