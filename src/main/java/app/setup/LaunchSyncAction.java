package app.setup;

import android.content.Context;
import android.content.res.Resources;

import ai.anthropic.AiProvider;
import app.settings.UserSettings;
import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Field names do not follow the constructor. repository holds the coroutineScope and scope holds
 * the first mutable state.
 */
public final class LaunchSyncAction implements Function0 {
    public final d7.B_2 repository;
    public final AppViewModel appViewModel;
    public final AiProvider client;
    public final Resources resources;
    public final boolean forceRefresh;
    public final UserSettings viewModel;
    public final Context context;
    public final c0.X scope;
    public final c0.X state1;
    public final c0.X state2;
    public final Function1 onResult;

    public LaunchSyncAction(AppViewModel appViewModel, AiProvider aiProvider, UserSettings userSettings, Context context, Resources resources, c0.X mutableState2, c0.X mutableState22, c0.X mutableState23, d7.B_2 coroutineScope, Function1 function1, boolean z) {
        this.repository = coroutineScope;
        this.appViewModel = appViewModel;
        this.client = aiProvider;
        this.resources = resources;
        this.forceRefresh = z;
        this.viewModel = userSettings;
        this.context = context;
        this.scope = mutableState2;
        this.state1 = mutableState22;
        this.state2 = mutableState23;
        this.onResult = function1;
    }

    @Override
    public final Object invoke() {
        // A new RefreshLambda is built on every invoke, so it captures the current forceRefresh
        // and onResult.
        RefreshLambda refreshLambda = new RefreshLambda(null, this.appViewModel, this.client, this.viewModel, this.context, this.resources, this.scope, this.state1, this.state2, this.onResult, this.forceRefresh);
        d7.D_2.B(this.repository, null, null, refreshLambda, 3);
        return E6.A_2.a;
    }
}
