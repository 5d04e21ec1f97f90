/*
 * Zero-argument callback that sets the held boolean state to true and then opens an external page
 * from the captured activity through ApiKeyScreen.openExternalLink. Mode 0 opens one link and
 * every other mode opens a second link; nothing else differs.
 */
package app.setup;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ca.weltatec.belvito.MainActivity;

import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    public final int mode;
    public final MainActivity activity;
    public final MutableState showBanner;

    public OpenLinkAction(MutableState mutableState2, MainActivity activity, int mode) {
        this.mode = mode;
        this.showBanner = mutableState2;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Boolean bool = Boolean.TRUE;
                // The state is written before the link is opened, so it is already true even if
                // opening the page throws.
                this.showBanner.setValue(bool);
                ApiKeyScreen.openExternalLink(this.activity, "https://try.elevenlabs.io/snuul6nbw9gl");
                break;
            }
            default: {
                Boolean bool = Boolean.TRUE;
                this.showBanner.setValue(bool);
                ApiKeyScreen.openExternalLink(this.activity, "https://elevenlabs.io/app/settings/api-keys");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
