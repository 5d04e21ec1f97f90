/*
 * Zero-argument callback that performs one navigation step, chosen by a mode fixed at
 * construction. Some modes pop the back stack and others navigate to a fixed route string. Modes
 * 11, 12, 14, 15, 16 and 19 navigate to a settings route that NavRoutes.settingsRoute builds for a
 * DeviceType2 section. Any mode outside 0 to 28, negatives included, falls to the record route.
 * Unit is returned in every case.
 */
package app.setup;

import androidx.navigation.NavController;
import app.ui6.NavRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationFunction implements Function0<Unit> {
    public final int mode;
    public final NavController navigator;

    public NavigationFunction(NavController navController, int i) {
        this.mode = i;
        this.navigator = navController;
    }

    @Override
    public final Unit invoke() {
        // Modes 0, 1, 8, 10 and 24 all pop the back stack. popBackStack reports through its
        // boolean result whether anything was popped. That result is ignored, so on the start
        // destination the call changes nothing.
        switch (this.mode) {
            case 0:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 2:
                // Route strings must match destinations registered in the navigation graph,
                // because navigate throws IllegalArgumentException for a route it cannot find.
                // Modes 2, 13 and 27 all open pro.
                this.navigator.navigate("pro");
                return Unit.INSTANCE;
            case 3:
                this.navigator.navigate("connect");
                return Unit.INSTANCE;
            case 4:
                this.navigator.navigate("tools");
                return Unit.INSTANCE;
            case 5:
                // Modes 5, 6, 7 and 9 all open record-offer.
                this.navigator.navigate("record-offer");
                return Unit.INSTANCE;
            case 6:
                this.navigator.navigate("record-offer");
                return Unit.INSTANCE;
            case 7:
                this.navigator.navigate("record-offer");
                return Unit.INSTANCE;
            case 8:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navigator.navigate("record-offer");
                return Unit.INSTANCE;
            case 10:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 11:
                // The route string comes from NavRoutes.settingsRoute, so it must stay in step
                // with the settings destination declared in the graph. Only the DeviceType2
                // section differs between these modes.
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.AI));
                return Unit.INSTANCE;
            case 12:
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.GLASSES));
                return Unit.INSTANCE;
            case 13:
                this.navigator.navigate("pro");
                return Unit.INSTANCE;
            case 14:
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.VOICE));
                return Unit.INSTANCE;
            case 15:
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.MESSAGES));
                return Unit.INSTANCE;
            case 16:
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.CAPTURE));
                return Unit.INSTANCE;
            case 17:
                this.navigator.navigate("help");
                return Unit.INSTANCE;
            case 18:
                this.navigator.navigate("feedback");
                return Unit.INSTANCE;
            case 19:
                this.navigator.navigate(NavRoutes.settingsRoute(DeviceType2.ABOUT));
                return Unit.INSTANCE;
            case 20:
                // Modes 20 and 23 both open elevensetup, and modes 3, 21 and 25 all open connect.
                this.navigator.navigate("elevensetup");
                return Unit.INSTANCE;
            case 21:
                this.navigator.navigate("connect");
                return Unit.INSTANCE;
            case 22:
                this.navigator.navigate("device");
                return Unit.INSTANCE;
            case 23:
                this.navigator.navigate("elevensetup");
                return Unit.INSTANCE;
            case 24:
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navigator.navigate("connect");
                return Unit.INSTANCE;
            case 26:
                this.navigator.navigate("livelook");
                return Unit.INSTANCE;
            case 27:
                this.navigator.navigate("pro");
                return Unit.INSTANCE;
            case 28:
                this.navigator.navigate("stream");
                return Unit.INSTANCE;
            // Reached by mode 29 and by any value not matched above.
            default:
                this.navigator.navigate("record");
                return Unit.INSTANCE;
        }
    }
}
