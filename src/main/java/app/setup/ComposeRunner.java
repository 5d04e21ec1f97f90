/*
 * Runs one of three composable bodies when Compose calls it with a Composer and an Integer of
 * changed flags, and the variant field picks which one. Variant 0 shows the folder picker for the
 * settings' save folder, variant 1 runs ElevenLabsSection again, and any other value runs
 * ProviderInfoSection again. The two-argument constructor always gives variant 0, while the
 * four-argument one takes the variant from its last argument. Every path returns Unit.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import callbacks.SettingChange;
import app.settings.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRunner
implements Function2 {
    public final int variant;
    public final UserSettings settings;
    public final Function1 onResult;

    public ComposeRunner(UserSettings userSettings, Function1 function1) {
        this.variant = 0;
        this.settings = userSettings;
        this.onResult = function1;
    }

    public ComposeRunner(UserSettings userSettings, Function1 function1, int n, int n2) {
        this.variant = n2;
        this.settings = userSettings;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        Integer integer = (Integer)object2;
        switch (this.variant) {
            case 0: {
                int n = integer;
                Composer composer2 = composer;
                // When the low two bits of the flags equal 2 and the composer reports that it may
                // skip, the whole body is skipped through skipToGroupEnd. For example, flags 6
                // (binary 110) have low bits 2, so the body is skipped if skipping is allowed,
                // while flags 1 never skip.
                if ((n & 3) != 2 || !composer2.getSkipping()) {
                    String folderUri = this.settings.saveFolderUri;
                    Function1 function1 = this.onResult;
                    // The SettingChange wrapper is rebuilt only when onResult has changed or
                    // nothing is remembered yet. This keeps the callback object the picker
                    // receives the same across recompositions for as long as onResult stays the
                    // same.
                    boolean bl = composer2.changed(function1);
                    Object remembered = composer2.rememberedValue();
                    if (bl || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingChange(3, function1);
                        composer2.updateRememberedValue(remembered);
                    }
                    ChatScreens.INSTANCE.FolderPicker(folderUri, (Function1)remembered, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // This branch ignores the caller's Integer and passes flags built from the
                // constant 1 through updateChangedFlags.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.ElevenLabsSection(this.settings, this.onResult, composer, n2);
                break;
            }
            default: {
                int n2 = RecomposeScopeImplKt.updateChangedFlags(1);
                SpeechSettingsScreenKt.ProviderInfoSection(this.settings, this.onResult, composer, n2);
            }
        }
        return Unit.INSTANCE;
    }
}
