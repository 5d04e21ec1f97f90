/*
 * Compose content lambda that draws one settings row from SpeechSettingsScreenKt: a checkbox row
 * when mode is 0, and a selectable row for any other mode. The four captured values go to either
 * row in the same order.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogTextAction implements Function2 {
    public final int mode;
    public final String title;
    public final String message;
    public final boolean isDismissable;
    public final Function0 onConfirm;

    /**
     * The fifth int argument is not stored; only mode picks the branch.
     */
    public DialogTextAction(String str, String str2, boolean z, Function0 function0, int i, int mode) {
        this.mode = mode;
        this.title = str;
        this.message = str2;
        this.isDismissable = z;
        this.onConfirm = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Neither branch uses the incoming flags int, which is read and dropped. Each row gets
        // updateChangedFlags(1) instead, whose force bit makes the row run.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SpeechSettingsScreenKt.CheckboxRow(this.title, this.message, this.isDismissable, this.onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SpeechSettingsScreenKt.SelectableRow(this.title, this.message, this.isDismissable, this.onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
