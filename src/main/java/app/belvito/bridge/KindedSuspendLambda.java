package app.belvito.bridge;

import ai.anthropic.AiService;

import c0.X;

import ca.weltatec.belvito.R;

import com.meta.wearable.dat.core.session.DeviceSessionState;
import com.meta.wearable.dat.core.types.Device;

import android.content.res.Resources;

import kotlin.jvm.functions.Function3;

/**
 * The kind in i decides what p1 and p2 hold. Kind 0: session state and device. Kind 1: the
 * Throwable and the AiService. Kind 2: Resources and the state to write.
 */
public final class KindedSuspendLambda extends K6.i_2 implements Function3 {
    public final int i;
    public Object p2;
    public Object p1;

    /**
     * The kind is always 0 here whatever i is; i goes only to the superclass.
     */
    public KindedSuspendLambda(int i, I6.c_2 continuation) {
        super(i, continuation);
        this.i = 0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.i) {
            case 0:
                DeviceSessionState deviceSessionState = (DeviceSessionState) obj;
                Device device = (Device) obj2;
                // This constructor fixes the kind at 0, so the copy runs the pairing branch; 3
                // goes only to the superclass.
                KindedSuspendLambda kindedSuspendLambda = new KindedSuspendLambda(3, (I6.c_2) obj3);
                kindedSuspendLambda.p1 = deviceSessionState;
                kindedSuspendLambda.p2 = device;
                // Only kind 0 returns the branch result, the state and device pair; kinds 1 and 2
                // return unit.
                return kindedSuspendLambda.invokeSuspend(E6.A_2.a);
            case 1:
                Throwable th = (Throwable) obj2;
                I6.c_2 continuation = (I6.c_2) obj3;
                // Reuses the AiService held in p2. The first argument is ignored and only the
                // Throwable is kept.
                KindedSuspendLambda kindedSuspendLambda2 = new KindedSuspendLambda((AiService) this.p2, continuation);
                kindedSuspendLambda2.p1 = th;
                E6.A_2 unit = E6.A_2.a;
                kindedSuspendLambda2.invokeSuspend(unit);
                return unit;
            default:
                I6.c_2 continuation2 = (I6.c_2) obj3;
                // All three arguments except the continuation are ignored; the copy reuses this
                // instance's Resources and state.
                KindedSuspendLambda kindedSuspendLambda3 = new KindedSuspendLambda((Resources) this.p1, (X) this.p2, continuation2);
                E6.A_2 unit2 = E6.A_2.a;
                kindedSuspendLambda3.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E6.j pair;
        E6.A_2 unit = E6.A_2.a;
        switch (this.i) {
            case 0:
                DeviceSessionState deviceSessionState = (DeviceSessionState) this.p1;
                Device device = (Device) this.p2;
                J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
                r4.a_2.Q(obj);
                pair = new E6.j(deviceSessionState, device);
                break;
            case 1:
                Throwable th = (Throwable) this.p1;
                J6.a_2 coroutineSingletons2 = J6.a_2.COROUTINE_SUSPENDED;
                r4.a_2.Q(obj);
                ((AiService) this.p2).logEvent("ai_result", AiService.classifyError(th));
                return unit;
            default:
                J6.a_2 coroutineSingletons3 = J6.a_2.COROUTINE_SUSPENDED;
                r4.a_2.Q(obj);
                Resources resources = (Resources) this.p1;
                ((X) this.p2).setValue(resources.getString(R.string.lab_diag_run_error));
                return unit;
        }
        return pair;
    }

    public KindedSuspendLambda(Resources resources, X state, I6.c_2 continuation) {
        super(3, continuation);
        this.i = 2;
        this.p1 = resources;
        this.p2 = state;
    }

    public KindedSuspendLambda(AiService aiService, I6.c_2 continuation) {
        super(3, continuation);
        this.i = 1;
        this.p2 = aiService;
    }
}
