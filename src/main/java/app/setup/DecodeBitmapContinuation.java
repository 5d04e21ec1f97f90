/*
 * Coroutine body that decodes a history turn's thumbnail bytes into an Android Bitmap, or yields
 * null when the turn has none. invoke binds a fresh instance to the given continuation through
 * create and then runs invokeSuspend. That body never suspends, so the result comes back directly.
 */
package app.setup;

import android.graphics.BitmapFactory;

import app.settings.HistoryTurn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryTurn turn;

    public DecodeBitmapContinuation(HistoryTurn historyTurn, Continuation continuation) {
        super(2, continuation);
        this.turn = historyTurn;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeBitmapContinuation(turn, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeBitmapContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume carrying a failure is rethrown here, before any decoding.
        ResultKt.throwOnFailure(obj);
        byte[] bArr = turn.thumbnail;
        if (bArr != null) {
            // decodeByteArray also returns null for bytes it cannot decode, so null covers both
            // cases.
            return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
        }
        return null;
    }
}
