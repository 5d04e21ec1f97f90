/*
 * Coroutine body that deletes a recording's folder, recordingsDir/<recording id>, under the owning
 * RecordingController. It then publishes a freshly loaded list to recordingsFlow. create copies
 * the controller and recording onto a new continuation; invoke runs the body and returns Unit.
 */
package app.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;

import ca.weltatec.belvito.features.record.Recording;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class SaveRecordingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordingController owner;
    public final Recording $recording;

    public SaveRecordingCoroutine(RecordingController recordingController, Recording recording, Continuation continuation) {
        super(2, continuation);
        this.owner = recordingController;
        this.$recording = recording;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRecordingCoroutine(this.owner, this.$recording, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveRecordingCoroutine saveRecordingCoroutine = (SaveRecordingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveRecordingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The Boolean from deleteRecursively is ignored, so a partial delete does not stop the
        // refresh below. The reloaded list shows whatever is still on disk.
        FilesKt.deleteRecursively(new File(this.owner.recordingsDir, this.$recording.getId()));
        // The list is reloaded after the file call so recordingsFlow reflects it.
        this.owner.recordingsFlow.setValue(this.owner.loadRecordings());
        return Unit.INSTANCE;
    }
}
