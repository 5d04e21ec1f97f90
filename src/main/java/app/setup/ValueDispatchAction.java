/*
 * Hands the String held in valueState on for processing, and the constructor decides how. The
 * (state, scope, view model) constructor gives variant 0, which reads the value immediately and
 * passes it to ChatScreens.dispatchValue. The (scope, view model, state) constructor gives variant
 * 1, which launches SubmitValueCoroutine on the scope with the view model and the state itself.
 */
package app.setup;

import androidx.compose.runtime.MutableState;

import app.belvito.bridge.AppViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ValueDispatchAction
implements Function0 {
    public final int variant;
    public final MutableState valueState;
    public final CoroutineScope scope;
    public final AppViewModel repo;

    public ValueDispatchAction(MutableState mutableState, CoroutineScope coroutineScope, AppViewModel appViewModel) {
        this.variant = 0;
        this.valueState = mutableState;
        this.scope = coroutineScope;
        this.repo = appViewModel;
    }

    public ValueDispatchAction(CoroutineScope coroutineScope, AppViewModel appViewModel, MutableState mutableState) {
        this.variant = 1;
        this.scope = coroutineScope;
        this.repo = appViewModel;
        this.valueState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The value is read at click time and passed on as read, even if it is null.
                String string = (String)this.valueState.getValue();
                ChatScreens.dispatchValue(this.scope, this.repo, string);
                return Unit.INSTANCE;
            }
        }
        SubmitValueCoroutine submitValueCoroutine = new SubmitValueCoroutine(this.repo, this.valueState);
        // Variant 1 passes the state rather than its value, so the coroutine reads it only when it
        // runs. invoke returns before that happens.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> submitValueCoroutine.run(completion));
        return Unit.INSTANCE;
    }
}
