/*
 * Opens a fixed web address through ChatScreens.openUrl, using the activity and Resources. Variant
 * 0 opens the site root and any other variant opens the privacy path under it. The variant is
 * fixed at construction.
 */
package app.setup;

import android.content.res.Resources;

import ca.weltatec.belvito.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction2
implements Function0 {
    public final int variant;
    public final MainActivity activity;
    public final Resources resources;

    public OpenLinkAction2(MainActivity mainActivity, Resources resources, int n) {
        this.variant = n;
        this.activity = mainActivity;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        String string;
        switch (this.variant) {
            case 0: {
                string = "https://www.vendor.example";
                ChatScreens.openUrl(this.activity, this.resources, string);
                return Unit.INSTANCE;
            }
        }
        string = "https://www.vendor.example/privacy/";
        ChatScreens.openUrl(this.activity, this.resources, string);
        return Unit.INSTANCE;
    }
}
