/*
 * Calls SpeechSettingsScreenKt.VoiceStatusSection again with the title, items, load state,
 * subtitle, two booleans, tag and click callback captured at construction. This lets Compose run
 * that section again with the same arguments. The Composer comes from the first invoke argument,
 * and the second argument is ignored.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentAction
implements Function2 {
    public final Function1 onClick;
    public final boolean enabled;
    public final boolean visible;
    public final String tag;
    public final String subtitle;
    public final String title;
    public final int changedFlags;
    public final int changedFlags2;
    public final List items;
    public final LoadState config;

    public ScreenContentAction(
        String string,
        List list,
        LoadState loadState,
        String string2,
        boolean bl,
        boolean bl2,
        String string3,
        Function1 function1,
        int n,
        int n2
    ) {
        this.title = string;
        this.items = list;
        this.config = loadState;
        this.subtitle = string2;
        this.enabled = bl;
        this.visible = bl2;
        this.tag = string3;
        this.onClick = function1;
        this.changedFlags = n;
        this.changedFlags2 = n2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        // The first flag word is OR-ed with 1 before going through updateChangedFlags, so a stored
        // 4 becomes 5 before the update. The second word is passed on exactly as stored.
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int n4 = this.changedFlags2;
        String string = this.title;
        List list = this.items;
        LoadState loadState = this.config;
        String string2 = this.subtitle;
        boolean bl = this.enabled;
        boolean bl2 = this.visible;
        String string3 = this.tag;
        Function1 function1 = this.onClick;
        SpeechSettingsScreenKt.VoiceStatusSection(string, list, loadState, string2, bl, bl2, string3, function1, composer, n3, n4);
        return Unit.INSTANCE;
    }
}
