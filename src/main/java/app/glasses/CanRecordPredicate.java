/*
 * Reduces connection, stream, recording and pause state to a list of four Booleans, as a
 * suspending five-argument lambda that never suspends. invoke copies the four inputs into a new
 * instance and evaluates invokeSuspend on it immediately. The list has the shape that
 * BuildDeviceSnapshot reads by index.
 */
package app.glasses;

import app.export.RecordingState;
import app.preview.SessionStatus;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CanRecordPredicate extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public CanRecordPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    public boolean online;
    public SessionStatus streamState;
    public RecordingState recordState;
    public boolean paused;

    @Nullable
    @Override
    public Object invoke(@Nullable Object online, @Nullable Object streamState, @Nullable Object recordState, @Nullable Object paused, @Nullable Object completion) {
        CanRecordPredicate result = new CanRecordPredicate(5, (Continuation) completion);
        // The casts unbox into primitive fields, so a null online or paused argument throws a
        // NullPointerException.
        result.online = (Boolean) online;
        result.streamState = (SessionStatus) streamState;
        result.recordState = (RecordingState) recordState;
        result.paused = (Boolean) paused;
        return result.invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        boolean online = this.online;
        SessionStatus streamState = this.streamState;
        RecordingState recordState = this.recordState;
        boolean paused = this.paused;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Readers depend on this order: online, stream LIVE or STARTING, recording and not paused,
        // paused. For example, RECORDING with paused true gives false in the third slot and true
        // in the fourth.
        return CollectionsKt.listOf(new Boolean[]{online, streamState == SessionStatus.LIVE || streamState == SessionStatus.STARTING, recordState == RecordingState.RECORDING && !paused, paused});
    }
}
