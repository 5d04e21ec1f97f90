/*
 * Function2 called with a Composer and an int. It draws one settings composable chosen by mode,
 * passing along the stored navigator, settings object and result callback. Mode 0 draws
 * ChatScreens.SettingsContent, 1 the TTS voices section, 2 the engine option section, and any
 * other value the voice list section.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.settings.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiActionFunction implements Function2 {
    public final NavHostController navigator;
    /**
     * Fixed at construction, so one instance always draws the same section.
     */
    public final int mode;
    public final Function1 onResult;
    public final UserSettings target;

    public MultiActionFunction(NavHostController navigator, UserSettings target, Function1 onResult, int i, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.target = target;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags handed to the composable are computed from the constant 1, not from
                // the second argument. That argument is only unboxed, so a non-Number value throws
                // ClassCastException.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatScreens.INSTANCE.SettingsContent(this.navigator, this.target, this.onResult, composer, iUpdateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.TtsVoicesSection(this.navigator, this.target, this.onResult, composer2, iUpdateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.EngineOptionSection(this.navigator, this.target, this.onResult, composer3, iUpdateChangedFlags3);
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.VoiceListSection(this.navigator, this.target, this.onResult, composer4, iUpdateChangedFlags4);
                break;
        }
        // Every branch breaks to here, so the caller always receives Unit.
        return Unit.INSTANCE;
    }
}
