package app.setup;

import androidx.compose.runtime.MutableState;

import app.billing2.DetailsModel;
import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks the offer dismissal only for non-members, then calls d() on the held object in every
 * case. Both variants behave the same.
 */
public final class MembershipDismissCheck
implements Function0 {
    public final int variant;
    public final AppViewModel repo;
    public final d2.s_2 sheet;
    public final MutableState settingsState;

    public MembershipDismissCheck(AppViewModel appViewModel, d2.s_2 navController, MutableState mutableState, int n) {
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
                MutableState mutableState = this.settingsState;
                // settingsState is read at click time, so membership changes after construction
                // are taken into account. It must hold a non-null DetailsModel.
                if (!((DetailsModel)mutableState.getValue()).isMember) {
                    appViewModel.analytics.track("membership_offer_dismissed", "membership");
                }
                this.sheet.d();
                return Unit.INSTANCE;
            }
        }
        AppViewModel appViewModel = this.repo;
        MutableState mutableState = this.settingsState;
        if (!((DetailsModel)mutableState.getValue()).isMember) {
            appViewModel.analytics.track("membership_offer_dismissed", "membership");
        }
        this.sheet.d();
        return Unit.INSTANCE;
    }
}
