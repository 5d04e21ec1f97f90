/*
 * Runs one of three small suspending steps as a three-argument function, with the kind in i
 * choosing the step. invoke builds a fresh instance from its arguments or from the captured p1 and
 * p2 and runs its invokeSuspend at once with Unit, so no step waits on anything. Kind 0 pairs a
 * session state with its device, kind 1 sends an ai_result event carrying the category
 * AiService.classifyError gives for the Throwable, and kind 2 writes a string resource into a
 * Compose state.
 */
package app.belvito.bridge;

import ai.anthropic.AiService;

import analytics.events.UsageTracker;

import androidx.compose.runtime.MutableState;

import ca.weltatec.belvito.R;

import com.meta.wearable.dat.core.session.DeviceSessionState;
import com.meta.wearable.dat.core.types.Device;

import android.content.res.Resources;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The kind in i decides what p1 and p2 hold. Kind 0: session state and device. Kind 1: the
 * Throwable and the usage tracker. Kind 2: Resources and the state to write.
 */
public final class KindedSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int i;
    public Object p2;
    public Object p1;

    /**
     * The int goes to SuspendLambda as the arity while the kind is set to 0 regardless, so every
     * instance built here runs the kind 0 step; invoke passes 3.
     */
    public KindedSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
        this.i = 0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.i) {
            case 0:
                DeviceSessionState deviceSessionState = (DeviceSessionState) obj;
                Device device = (Device) obj2;
                KindedSuspendLambda kindedSuspendLambda = new KindedSuspendLambda(3, (Continuation) obj3);
                kindedSuspendLambda.p1 = deviceSessionState;
                kindedSuspendLambda.p2 = device;
                // The Pair built by invokeSuspend is returned as the result of this call.
                return kindedSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                // Reuses the usage tracker held in p2. The first argument is ignored and only the
                // Throwable is kept.
                KindedSuspendLambda kindedSuspendLambda2 = new KindedSuspendLambda((UsageTracker) this.p2, continuation);
                kindedSuspendLambda2.p1 = th;
                Unit unit = Unit.INSTANCE;
                kindedSuspendLambda2.invokeSuspend(unit);
                return unit;
            default:
                Continuation continuation2 = (Continuation) obj3;
                // Kind 2 ignores obj and obj2 and reuses the captured resources and state; it
                // returns Unit rather than the inner call's result.
                KindedSuspendLambda kindedSuspendLambda3 = new KindedSuspendLambda((Resources) this.p1, (MutableState) this.p2, continuation2);
                Unit unit2 = Unit.INSTANCE;
                kindedSuspendLambda3.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair pair;
        Unit unit = Unit.INSTANCE;
        switch (this.i) {
            case 0:
                DeviceSessionState deviceSessionState = (DeviceSessionState) this.p1;
                Device device = (Device) this.p2;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When called from invoke, obj is Unit, so throwOnFailure does not throw.
                ResultKt.throwOnFailure(obj);
                // Kind 0 is the only kind that leaves the switch by break; its Pair is returned
                // after it.
                pair = new Pair(deviceSessionState, device);
                break;
            case 1:
                Throwable th = (Throwable) this.p1;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((UsageTracker) this.p2).track("ai_result", AiService.classifyError(th));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Resources resources = (Resources) this.p1;
                ((MutableState) this.p2).setValue(resources.getString(R.string.lab_diag_run_error));
                return unit;
        }
        return pair;
    }

    /**
     * Arity 3 matches Function3; p1 and p2 are captured here for later use by invoke.
     */
    public KindedSuspendLambda(Resources resources, MutableState state, Continuation continuation) {
        super(3, continuation);
        this.i = 2;
        this.p1 = resources;
        this.p2 = state;
    }

    /**
     * Arity 3 matches Function3; only p2 is set, and p1 receives the Throwable when invoke runs.
     */
    public KindedSuspendLambda(UsageTracker aiService, Continuation continuation) {
        super(3, continuation);
        this.i = 1;
        this.p2 = aiService;
    }
}
