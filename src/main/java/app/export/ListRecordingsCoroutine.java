/*
 * Coroutine body that returns whatever the owning RecordingController's loadRecordings gives.
 * this$0 holds that controller; create builds a new instance on the supplied continuation and
 * invoke runs its body at once, so the list is read when the coroutine runs rather than when it is
 * built.
 */
package app.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class ListRecordingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordingController this$0;

    public ListRecordingsCoroutine(RecordingController recordingController, Continuation continuation) {
        super(2, continuation);
        this.this$0 = recordingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListRecordingsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListRecordingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Any exception from loadRecordings leaves the coroutine unchanged.
        return this.this$0.loadRecordings();
    }
}
