package app.setup;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParameterizedActionFunction implements Function2 {
    public final Function action;
    public final int code;
    public final int mode;
    public final String subtitle;
    public final String title;
    public final boolean enabled;

    /**
     * Mode 0 requires an m0.o_2 action, because invoke() casts it back to that type.
     */
    public ParameterizedActionFunction(int code, String title, boolean enabled, String subtitle, m0.o_2 action, int i) {
        this.mode = 0;
        this.code = code;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.action = action;
    }

    /**
     * Mode 1 takes its code as the last argument. invoke() passes it to SwitchPreference after the
     * flags.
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
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Mode 0 derives its flags from 24583 and mode 1 from 1. The incoming int is
                // ignored in both.
                int iUpdateChangedFlags = c0.f_2.I(24583);
                ChatScreens.ExpandableItem(this.code, this.title, this.enabled, this.subtitle, (m0.o_2) this.action, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = c0.f_2.I(1);
                SpeechSettingsScreenKt.SwitchPreference(this.title, this.enabled, this.subtitle, (Function1) this.action, composer2, iUpdateChangedFlags2, this.code);
                return Unit.INSTANCE;
        }
    }
}
