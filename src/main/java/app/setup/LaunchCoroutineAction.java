package app.setup;

import android.content.Context;
import android.content.res.Resources;

import app.belvito.bridge.AppViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a fresh continuation from the same scope, view model, context, resources and
 * three states.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final int mode;
    public final Context context;
    public final c0.X flagState;
    public final Resources resources;
    public final d7.B_2 scope;
    public final c0.X state1;
    public final c0.X state2;
    public final AppViewModel viewModel;

    /**
     * Explicit-mode constructor. Mode 0 runs settings, 1 shares an image, and any other value does
     * the initial load.
     */
    public LaunchCoroutineAction(d7.B_2 coroutineScope, AppViewModel appViewModel, Resources resources, Context context, c0.X mutableState2, c0.X mutableState22, c0.X mutableState23, int mode) {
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
     * Fixes mode 1 and takes flagState second, so argument order differs from the first
     * constructor.
     */
    public LaunchCoroutineAction(d7.B_2 coroutineScope, c0.X mutableState2, AppViewModel appViewModel, Context context, Resources resources, c0.X mutableState22, c0.X mutableState23) {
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
                d7.B_2 coroutineScope = this.scope;
                AppViewModel appViewModel = this.viewModel;
                Resources resources = this.resources;
                Context context = this.context;
                c0.X mutableState2 = this.flagState;
                c0.X mutableState22 = this.state1;
                c0.X mutableState23 = this.state2;
                d7.D_2.B(coroutineScope, null, null, new RunSettingsContinuation(null, appViewModel, context, resources, mutableState2, mutableState22, mutableState23), 3);
                break;
            case 1:
                d7.B_2 coroutineScope2 = this.scope;
                AppViewModel appViewModel2 = this.viewModel;
                Resources resources2 = this.resources;
                Context context2 = this.context;
                c0.X mutableState24 = this.flagState;
                c0.X mutableState25 = this.state1;
                c0.X mutableState26 = this.state2;
                // The flag is set to true before the launch, so it is already set when the
                // continuation starts. flagState is passed last here, unlike the other branches.
                ChatScreens.setFlag(mutableState24, true);
                d7.D_2.B(coroutineScope2, null, null, new ShareImageContinuation(null, appViewModel2, context2, resources2, mutableState25, mutableState26, mutableState24), 3);
                break;
            default:
                d7.B_2 coroutineScope3 = this.scope;
                AppViewModel appViewModel3 = this.viewModel;
                Resources resources3 = this.resources;
                Context context3 = this.context;
                c0.X mutableState27 = this.flagState;
                c0.X mutableState28 = this.state1;
                c0.X mutableState29 = this.state2;
                d7.D_2.B(coroutineScope3, null, null, new InitialLoadCoroutine(null, appViewModel3, context3, resources3, mutableState27, mutableState28, mutableState29), 3);
                break;
        }
        return E6.A_2.a;
    }
}
