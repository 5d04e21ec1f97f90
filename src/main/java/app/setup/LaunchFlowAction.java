/*
 * Zero-argument callback whose mode picks a view-model job to hand off with the captured scope.
 * Modes 0 to 4 each build a different continuation object around the view model and pass it to
 * d7.D_2.B. Modes 5 and 6 go through ChatScreens.launchInScope with two StateTransformer values.
 * Any other mode logs an analytics event and then passes a RefreshCoroutine. Each invoke builds a
 * fresh object, so repeated calls each hand over a new one.
 */
package app.setup;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

public final class LaunchFlowAction implements Function0 {
    public final AppViewModel viewModel;
    public final int mode;
    public final d7.B_2 scope;

    /**
     * The int is stored directly as mode, so callers choose among 0 to 6 here; any other value
     * reaches the default branch.
     */
    public LaunchFlowAction(d7.B_2 coroutineScope, AppViewModel appViewModel, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                d7.D_2.B(this.scope, null, null, new SequenceContinuation(this.viewModel, null), 3);
                break;
            case 1:
                d7.D_2.B(this.scope, null, null, new CollectStateContinuation(this.viewModel, null), 3);
                break;
            case 2:
                d7.D_2.B(this.scope, null, null, new ToggleJob(this.viewModel, null), 3);
                break;
            case 3:
                d7.D_2.B(this.scope, null, null, new DelayedSyncSuspend(this.viewModel, null), 3);
                break;
            case 4:
                d7.D_2.B(this.scope, null, null, new ResetStatus(this.viewModel, null), 3);
                break;
            case 5:
                ChatScreens.launchInScope(this.scope, this.viewModel, new StateTransformer(11));
                break;
            case 6:
                ChatScreens.launchInScope(this.scope, this.viewModel, new StateTransformer(10));
                break;
            default:
                AppViewModel appViewModel = this.viewModel;
                // The event is logged before the coroutine object is handed over, so it is
                // recorded whatever happens to that work afterwards.
                appViewModel.analytics.logEvent("membership_offer_dismissed", "tools");
                d7.D_2.B(this.scope, null, null, new RefreshCoroutine(appViewModel, null), 3);
                break;
        }
        return E6.A_2.a;
    }

    // Dismisses the membership offer (default branch of invoke)
    public LaunchFlowAction(AppViewModel appViewModel, d7.B_2 coroutineScope) {
        // 7 lies outside 0 to 6, so this constructor always selects the default branch.
        this.mode = 7;
        this.viewModel = appViewModel;
        this.scope = coroutineScope;
    }
}
