/*
 * Zero-argument callback that launches one of three suspend routines in the captured
 * CoroutineScope, chosen by mode: a settings fetch for 0, an image share for 1 and an initial load
 * for any other value. Each routine gets the same view model, Resources, Context and three
 * MutableState objects, though the share routine takes them in a different order. invoke returns
 * as soon as the coroutine is scheduled, and the returned Job is dropped, so callers cannot cancel
 * or await it from here.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction implements Function0 {
    public final int mode;
    public final Context context;
    public final MutableState flagState;
    public final Resources resources;
    public final CoroutineScope scope;
    public final MutableState state1;
    public final MutableState state2;
    public final AppViewModel viewModel;

    /**
     * Parameter order is scope, view model, Resources, Context and then the three states, with
     * mode left free, so this constructor can produce any branch.
     */
    public LaunchCoroutineAction(CoroutineScope coroutineScope, AppViewModel appViewModel, Resources resources, Context context, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.viewModel = appViewModel;
        this.resources = resources;
        this.context = context;
        this.flagState = mutableState2;
        this.state1 = mutableState22;
        this.state2 = mutableState23;
    }

    /**
     * Takes the flag state second and Context before Resources, unlike the other constructor, and
     * fixes mode to 1 so it always builds the share action. The three states keep the same
     * relative order in both constructors.
     */
    public LaunchCoroutineAction(CoroutineScope coroutineScope, MutableState mutableState2, AppViewModel appViewModel, Context context, Resources resources, MutableState mutableState22, MutableState mutableState23) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.flagState = mutableState2;
        this.viewModel = appViewModel;
        this.context = context;
        this.resources = resources;
        this.state1 = mutableState22;
        this.state2 = mutableState23;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                AppViewModel appViewModel = this.viewModel;
                Resources resources = this.resources;
                Context context = this.context;
                MutableState mutableState2 = this.flagState;
                MutableState mutableState22 = this.state1;
                MutableState mutableState23 = this.state2;
                // Arguments go to simfetchSettings in this order: view model, Resources, Context,
                // flag state, state1, state2, then the continuation supplied by launch.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RunSettingsContinuationKt.simfetchSettings(appViewModel, resources, context, mutableState2, mutableState22, mutableState23, continuation));
                break;
            case 1:
                CoroutineScope coroutineScope2 = this.scope;
                AppViewModel appViewModel2 = this.viewModel;
                Resources resources2 = this.resources;
                Context context2 = this.context;
                MutableState mutableState24 = this.flagState;
                MutableState mutableState25 = this.state1;
                MutableState mutableState26 = this.state2;
                // The flag is set to true on the calling thread before the coroutine is scheduled,
                // so it already reads true when invoke returns, before shareImage has started.
                StateAccessors.setFlag(mutableState24, true);
                // shareImage takes Context before Resources and receives the flag state last,
                // after state1 and state2. Keep this order in step if its signature changes.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShareImageContinuationKt.shareImage(appViewModel2, context2, resources2, mutableState25, mutableState26, mutableState24, continuation));
                break;
            default:
                CoroutineScope coroutineScope3 = this.scope;
                AppViewModel appViewModel3 = this.viewModel;
                Resources resources3 = this.resources;
                Context context3 = this.context;
                MutableState mutableState27 = this.flagState;
                MutableState mutableState28 = this.state1;
                MutableState mutableState29 = this.state2;
                // Any mode other than 0 or 1 lands here, including negative values.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitialLoadCoroutineKt.initialLoadCoroutine(appViewModel3, resources3, context3, mutableState27, mutableState28, mutableState29, continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
