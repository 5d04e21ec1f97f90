/*
 * Coroutine body that asks the owning RecordingController's processor, an Mp4Writer, to finish,
 * and returns its answer. The owner is captured at construction and passed on by create; invoke
 * runs the body immediately and returns what it yields.
 */
package app.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class HasPendingUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordingController owner;

    public HasPendingUploadCoroutine(RecordingController recordingController, Continuation continuation) {
        super(2, continuation);
        this.owner = recordingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HasPendingUploadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HasPendingUploadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // processor is read when the body runs, not at construction, so the call sees the owner's
        // current writer; when it is null the answer is Boolean.FALSE and nothing is finished.
        Mp4Writer mp4Writer = this.owner.processor;
        return mp4Writer != null ? mp4Writer.finish() : Boolean.FALSE;
    }
}
