/*
 * Records an offer dismissal and then leaves the current screen. It calls track on the view
 * model's analytics with membership_offer_dismissed and the captured key, then pops the navigation
 * back stack. Both variants run the same two steps in the same order.
 */
package app.setup;

import androidx.navigation.NavHostController;
import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MembershipDismissAction
implements Function0 {
    public final int variant;
    public final AppViewModel repo;
    public final String key;
    public final NavHostController sheet;

    public MembershipDismissAction(AppViewModel appViewModel, String string, NavHostController navController, int n) {
        this.variant = n;
        this.repo = appViewModel;
        this.key = string;
        this.sheet = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                AppViewModel appViewModel = this.repo;
                String string = "membership_offer_dismissed";
                String string2 = this.key;
                // Tracking comes before popBackStack, so the event is recorded while this screen
                // is still current and even when there is nothing left to pop.
                appViewModel.analytics.track(string, string2);
                this.sheet.popBackStack();
                break;
            }
            default: {
                AppViewModel appViewModel = this.repo;
                String string = "membership_offer_dismissed";
                String string3 = this.key;
                appViewModel.analytics.track(string, string3);
                this.sheet.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
