/*
 * Zero-argument callback that, on each invoke, packs its captured values into a new RefreshLambda
 * and launches it in the stored CoroutineScope, returning at once without waiting. By type,
 * repository holds the CoroutineScope, scope holds the first MutableState and viewModel holds the
 * UserSettings.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import ai.anthropic.AiProvider;
import app.settings.UserSettings;
import app.belvito.bridge.AppViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchSyncAction implements Function0 {
    public final CoroutineScope repository;
    public final AppViewModel appViewModel;
    public final AiProvider client;
    public final Resources resources;
    public final boolean forceRefresh;
    public final UserSettings viewModel;
    public final Context context;
    public final MutableState scope;
    public final MutableState state1;
    public final MutableState state2;
    public final Function1 onResult;

    /**
     * Apart from the CoroutineScope, which RefreshLambda does not take, the arguments keep the
     * same order in RefreshLambda's constructor, with the boolean last.
     */
    public LaunchSyncAction(AppViewModel appViewModel, AiProvider aiProvider, UserSettings userSettings, Context context, Resources resources, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, CoroutineScope coroutineScope, Function1 function1, boolean z) {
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
        // Each invoke builds a new lambda, so two quick calls start two separate refresh
        // coroutines.
        RefreshLambda refreshLambda = new RefreshLambda(this.appViewModel, this.client, this.viewModel, this.context, this.resources, this.scope, this.state1, this.state2, this.onResult, this.forceRefresh);
        BuildersKt.launch(this.repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refreshLambda);
        return Unit.INSTANCE;
    }
}
