/*
 * Zero-argument callback whose branch is fixed at construction: onTrue runs when condition is
 * true, otherwise onFalse receives the stored text, and Unit is returned either way.
 */
package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallbackFunction implements Function0 {
    public final boolean condition;
    public final Function0 onTrue;
    public final Function1 onFalse;
    public final String text;

    public ConditionalCallbackFunction(boolean z, Function0 function0, Function1 function1, String str) {
        this.condition = z;
        this.onTrue = function0;
        this.onFalse = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // The condition field is final, so one instance always takes the same branch.
        if (this.condition) {
            this.onTrue.invoke();
            return Unit.INSTANCE;
        }
        this.onFalse.invoke(this.text);
        return Unit.INSTANCE;
    }
}
