/*
 * Compose content lambda that draws one ApiKeyScreen.StepCard from a label resource id, a text,
 * three booleans and a Function2.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final boolean singleLine;
    public final String text;
    public final int labelRes;
    public final boolean isError;
    public final Function2 keyboardOptions;

    public TextFieldContent(int labelRes, String str, boolean enabled, boolean isError, boolean singleLine, Function2 keyboardOptions, int i, int i2) {
        this.labelRes = labelRes;
        this.text = str;
        this.enabled = enabled;
        this.isError = isError;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.minLines = i;
        this.maxLines = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The field named minLines is ORed with 1 before updateChangedFlags, so 6 becomes 7 and 1
        // stays 1. The field named maxLines goes unchanged into the last StepCard argument.
        ApiKeyScreen.StepCard(this.labelRes, this.text, this.enabled, this.isError, this.singleLine, this.keyboardOptions, composer, RecomposeScopeImplKt.updateChangedFlags(this.minLines | 1), this.maxLines);
        return Unit.INSTANCE;
    }
}
