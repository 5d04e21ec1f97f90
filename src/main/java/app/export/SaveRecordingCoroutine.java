package app.export;

import ca.weltatec.belvito.features.record.Recording;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class SaveRecordingCoroutine extends K6.i_2 implements Function2 {
    public final RecordingController owner;
    public final Recording $recording;

    public SaveRecordingCoroutine(RecordingController recordingController, Recording recording, I6.c_2 continuation) {
        super(2, continuation);
        this.owner = recordingController;
        this.$recording = recording;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new SaveRecordingCoroutine(this.owner, this.$recording, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRecordingCoroutine saveRecordingCoroutine = (SaveRecordingCoroutine) create((d7.B_2) obj, (I6.c_2) obj2);
        E6.A_2 unit = E6.A_2.a;
        // The result of invokeSuspend is discarded, and unit is always returned.
        saveRecordingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // The path is the recording's id under recordingsDir.
        P6.j.I(new File(this.owner.recordingsDir, this.$recording.id));
        // The list is reloaded after the file call so recordingsFlow reflects it. Its first
        // argument is null.
        this.owner.recordingsFlow.k(null, this.owner.loadRecordings());
        return E6.A_2.a;
    }
}
