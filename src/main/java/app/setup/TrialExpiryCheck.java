/*
 * A coroutine body that decides whether to raise the trial last-day flag. It reads billing
 * details, saved user settings and a current-time value from Compose states, and sets flagState to
 * true when the conditions hold; it never sets the flag to false. create copies the captured
 * values into a new instance, and invoke builds that instance and runs its body once with Unit.
 */
package app.setup;

import androidx.compose.runtime.MutableState;

import app.billing2.DetailsModel;
import app.settings.UserSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrialExpiryCheck
extends SuspendLambda
implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<Long> nowState;
    public final MutableState<Boolean> flagState;
    public final MutableState<UserSettings> accountState;
    public final MutableState<DetailsModel> settingsState;
    public final boolean enabled;

    public TrialExpiryCheck(boolean bl, MutableState<DetailsModel> mutableState2, MutableState<UserSettings> mutableState3, MutableState<Long> mutableState4, MutableState<Boolean> mutableState5, Continuation continuation) {
        super(2, continuation);
        this.enabled = bl;
        this.settingsState = mutableState2;
        this.accountState = mutableState3;
        this.nowState = mutableState4;
        this.flagState = mutableState5;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        MutableState<Long> mutableState2 = this.nowState;
        MutableState<Boolean> mutableState3 = this.flagState;
        TrialExpiryCheck trialExpiryCheck = new TrialExpiryCheck(this.enabled, this.settingsState, this.accountState, mutableState2, mutableState3, continuation);
        return (Continuation)trialExpiryCheck;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        TrialExpiryCheck trialExpiryCheck = (TrialExpiryCheck)(Object)this.create(coroutineScope, continuation);
        trialExpiryCheck.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The body has no suspension points. throwOnFailure rethrows if the value passed in is a
        // failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(object);
        boolean bl = this.enabled;
        // When enabled is false, the body returns without reading any state.
        if (bl) {
            MutableState<DetailsModel> mutableState2 = this.settingsState;
            boolean bl2 = ((DetailsModel)mutableState2.getValue()).eligible;
            // trialEndMs may be null, and the condition below checks for null before comparing it.
            Long l = ((DetailsModel)mutableState2.getValue()).trialEndMs;
            long l2 = ((UserSettings)this.accountState.getValue()).trialLastDayShownEndMs;
            // Worked case with now at 1,000,000: a trial end 3,600,000 ms later that differs from
            // trialLastDayShownEndMs passes every check and raises the flag. An end 90,000,000 ms
            // later fails the 86,400,000 ms limit. An end equal to the stored shown-end is
            // skipped, so the flag is not raised twice for the same end.
            long l3 = ((Number)this.nowState.getValue()).longValue();
            // Show the last-day notice once when the trial ends within the next 24 hours.
            if (bl2 && l != null && l.longValue() != l2 && l > l3 && l - l3 <= 86400000L) {
                this.flagState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
