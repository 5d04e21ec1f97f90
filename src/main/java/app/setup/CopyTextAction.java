/*
 * Zero-argument callback that navigates the held NavController, either to the stored route text or
 * to the settings route for DeviceType2.AI when the boolean is set.
 */
package app.setup;

import androidx.navigation.NavController;
import app.ui6.NavRoutes;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CopyTextAction implements Function0 {
    public final int mode;
    public final NavController session;
    public final boolean shouldFetchAi;
    public final String text;

    public CopyTextAction(NavController navController, boolean z, String str, int mode) {
        this.mode = mode;
        this.session = navController;
        this.shouldFetchAi = z;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        boolean z = this.shouldFetchAi;
        NavController navController = this.session;
        // Mode 0 and every other value take identical paths, so mode changes nothing; e.g. mode 3
        // with the flag false navigates to text.
        switch (this.mode) {
            case 0:
                // The flag replaces the destination rather than adding a step, so text is ignored
                // when it is true and only one navigate call happens.
                if (z) {
                    List list = NavRoutes.tabs;
                    str = NavRoutes.settingsRoute(DeviceType2.AI);
                }
                navController.navigate(str);
                return unit;
            default:
                if (z) {
                    List list2 = NavRoutes.tabs;
                    str = NavRoutes.settingsRoute(DeviceType2.AI);
                }
                navController.navigate(str);
                return unit;
        }
    }
}
