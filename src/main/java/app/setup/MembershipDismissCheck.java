/*
 * Reads the DetailsModel from the captured State each time it is invoked, so the member check sees
 * the latest billing details rather than those present at construction. The analytics event always
 * carries the fixed label membership instead of a key supplied by the caller.
 */
package app.setup;

import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.billing2.DetailsModel;
import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks the offer dismissal only for non-members, then goes back in every case. Both variants
 * behave the same.
 */
public final class MembershipDismissCheck
implements Function0 {
    public final int variant;
    public final AppViewModel repo;
    public final NavHostController sheet;
    /**
     * This state must hold a non-null DetailsModel, because invoke casts it and reads isMember
     * directly.
     */
    public final State settingsState;

    public MembershipDismissCheck(AppViewModel appViewModel, NavHostController navController, State mutableState, int n) {
        this.variant = n;
        this.repo = appViewModel;
        this.sheet = navController;
        this.settingsState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                AppViewModel appViewModel = this.repo;
                State mutableState = this.settingsState;
                // A member (isMember true) skips tracking but still navigates back. For a
                // non-member the event is recorded first and the pop follows.
                if (!((DetailsModel)mutableState.getValue()).isMember) {
                    appViewModel.analytics.track("membership_offer_dismissed", "membership");
                }
                this.sheet.popBackStack();
                return Unit.INSTANCE;
            }
        }
        AppViewModel appViewModel = this.repo;
        State mutableState = this.settingsState;
        if (!((DetailsModel)mutableState.getValue()).isMember) {
            appViewModel.analytics.track("membership_offer_dismissed", "membership");
        }
        this.sheet.popBackStack();
        return Unit.INSTANCE;
    }
}
