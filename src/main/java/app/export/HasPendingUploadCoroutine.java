package app.export;

import kotlin.jvm.functions.Function2;

public final class HasPendingUploadCoroutine extends K6.i_2 implements Function2 {
    public final RecordingController owner;

    public HasPendingUploadCoroutine(RecordingController recordingController, I6.c_2 continuation) {
        super(2, continuation);
        this.owner = recordingController;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new HasPendingUploadCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it with the unit value.
        return ((HasPendingUploadCoroutine) create((d7.B_2) obj, (I6.c_2) obj2)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        Mp4Writer mp4Writer = this.owner.processor;
        // Returns false when there is no processor. Otherwise it returns the result of finish() on
        // the Mp4Writer.
        return mp4Writer != null ? mp4Writer.finish() : Boolean.FALSE;
    }
}
