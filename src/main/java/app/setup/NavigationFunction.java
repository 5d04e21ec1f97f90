package app.setup;

import app.ui6.NavRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationFunction implements Function0 {
    public final int mode;
    public final d2.s_2 navigator;

    public NavigationFunction(d2.s_2 navController, int i) {
        this.mode = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke() {
        // Mode numbers are chosen by callers. Several share a target, such as "record-offer" for
        // modes 5, 6, 7 and 9 and "pro" for modes 2, 13 and 27. Renumbering silently redirects
        // callers.
        switch (this.mode) {
            case 0:
                // Modes 0, 1, 8, 10 and 24 call d() instead of navigating to a route.
                this.navigator.d();
                return Unit.INSTANCE;
            case 1:
                this.navigator.d();
                return Unit.INSTANCE;
            case 2:
                d2.s_2.c(this.navigator, "pro");
                return Unit.INSTANCE;
            case 3:
                d2.s_2.c(this.navigator, "connect");
                return Unit.INSTANCE;
            case 4:
                d2.s_2.c(this.navigator, "tools");
                return Unit.INSTANCE;
            case 5:
                d2.s_2.c(this.navigator, "record-offer");
                return Unit.INSTANCE;
            case 6:
                d2.s_2.c(this.navigator, "record-offer");
                return Unit.INSTANCE;
            case 7:
                d2.s_2.c(this.navigator, "record-offer");
                return Unit.INSTANCE;
            case 8:
                this.navigator.d();
                return Unit.INSTANCE;
            case 9:
                d2.s_2.c(this.navigator, "record-offer");
                return Unit.INSTANCE;
            case 10:
                this.navigator.d();
                return Unit.INSTANCE;
            case 11:
                // Settings pages are reached through NavRoutes.settingsRoute with a DeviceType2
                // value, not a fixed string.
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.AI));
                return Unit.INSTANCE;
            case 12:
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.GLASSES));
                return Unit.INSTANCE;
            case 13:
                d2.s_2.c(this.navigator, "pro");
                return Unit.INSTANCE;
            case 14:
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.VOICE));
                return Unit.INSTANCE;
            case 15:
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.MESSAGES));
                return Unit.INSTANCE;
            case 16:
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.CAPTURE));
                return Unit.INSTANCE;
            case 17:
                d2.s_2.c(this.navigator, "help");
                return Unit.INSTANCE;
            case 18:
                d2.s_2.c(this.navigator, "feedback");
                return Unit.INSTANCE;
            case 19:
                d2.s_2.c(this.navigator, NavRoutes.settingsRoute(DeviceType2.ABOUT));
                return Unit.INSTANCE;
            case 20:
                d2.s_2.c(this.navigator, "elevensetup");
                return Unit.INSTANCE;
            case 21:
                d2.s_2.c(this.navigator, "connect");
                return Unit.INSTANCE;
            case 22:
                d2.s_2.c(this.navigator, "device");
                return Unit.INSTANCE;
            case 23:
                d2.s_2.c(this.navigator, "elevensetup");
                return Unit.INSTANCE;
            case 24:
                this.navigator.d();
                return Unit.INSTANCE;
            case 25:
                d2.s_2.c(this.navigator, "connect");
                return Unit.INSTANCE;
            case 26:
                d2.s_2.c(this.navigator, "livelook");
                return Unit.INSTANCE;
            case 27:
                d2.s_2.c(this.navigator, "pro");
                return Unit.INSTANCE;
            case 28:
                d2.s_2.c(this.navigator, "stream");
                return Unit.INSTANCE;
            // Any mode above 28, or a negative mode, navigates to "record".
            default:
                d2.s_2.c(this.navigator, "record");
                return Unit.INSTANCE;
        }
    }
}
