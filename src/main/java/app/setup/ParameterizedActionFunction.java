/*
 * Function2 that, when its mode is 1, draws a SettingsToggle with the stored title, enabled flag,
 * subtitle and change callback on the given Composer. The constructor used decides the mode: the
 * first stores 0 and the second stores 1. Neither constructor keeps its int i argument.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedActionFunction implements Function2 {
    /**
     * Typed as the general Function because the constructors store different kinds, a
     * ComposableLambda or a Function1. The toggle branch casts it back to Function1.
     */
    public final Function action;
    public final int code;
    public final int mode;
    public final String subtitle;
    public final String title;
    public final boolean enabled;

    /**
     * Mode 0 is cut (see invoke()).
     */
    public ParameterizedActionFunction(int code, String title, boolean enabled, String subtitle, ComposableLambda action, int i) {
        this.mode = 0;
        this.code = code;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.action = action;
    }

    /**
     * Mode 1 takes its code as the last argument. SettingsToggle has no default mask, so it is not
     * passed on.
     */
    public ParameterizedActionFunction(String title, boolean enabled, String subtitle, Function1 function1, int i, int code) {
        this.mode = 1;
        this.code = code;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 drew ChatScreens.ExpandableItem, a composable in no file: cut.
                throw new IllegalArgumentException("mode " + this.mode);
            default:
                // Every mode other than 0 lands here, though only the second constructor sets such
                // a mode. The second argument is unboxed and not passed on, and the flags come
                // from updateChangedFlags(1).
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.SettingsToggle(this.title, this.enabled, this.subtitle, (Function1) this.action, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
