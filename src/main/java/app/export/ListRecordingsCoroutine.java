package app.export;

import kotlin.jvm.functions.Function2;

public final class ListRecordingsCoroutine extends K6.i_2 implements Function2 {
    public final RecordingController this$0;

    public ListRecordingsCoroutine(RecordingController recordingController, I6.c_2 continuation) {
        super(2, continuation);
        this.this$0 = recordingController;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new ListRecordingsCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it with the unit value.
        return ((ListRecordingsCoroutine) create((d7.B_2) obj, (I6.c_2) obj2)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // Completes in one step and returns the list from loadRecordings directly.
        return this.this$0.loadRecordings();
    }
}
