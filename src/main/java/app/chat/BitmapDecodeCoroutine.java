/*
 * Converts stored history turns into Turn objects in a coroutine body, giving each a new id from
 * the owning ChatViewModel's message counter and decoding its optional thumbnail bytes into a
 * Bitmap. create copies the captured list and owner into a fresh instance bound to the completion,
 * and invoke runs that instance's invokeSuspend at once; the body has no suspension point, so the
 * list is returned directly.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.settings.HistoryTurn;

public final class BitmapDecodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List sources;
    public final ChatViewModel owner;

    public BitmapDecodeCoroutine(List sources, ChatViewModel owner, Continuation continuation) {
        super(2, continuation);
        this.sources = sources;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapDecodeCoroutine(this.sources, this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapDecodeCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.sources;
        // Presizes the output to the source size, or 10 when the source is not a Collection; one
        // Turn is added per source entry, in source order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (HistoryTurn historyTurn : (Iterable<HistoryTurn>) list) {
            ChatViewModel chatViewModel = this.owner;
            // Post-increment on the owner's counter: a counter at 5 gives this turn id 5 and
            // leaves 6 for the next turn, so turns built in one run get consecutive ids.
            long id = chatViewModel.messageCounter;
            chatViewModel.messageCounter = 1 + id;
            String str = historyTurn.role;
            String str2 = historyTurn.text;
            byte[] bArr = historyTurn.thumbnail;
            // A turn without thumbnail bytes keeps a null image, and BitmapFactory.decodeByteArray
            // also returns null for bytes it cannot decode.
            Bitmap bitmapDecodeByteArray = null;
            if (bArr != null) {
                bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            }
            // Every rebuilt turn gets false as its last constructor argument.
            arrayList.add(new Turn(id, str, str2, bitmapDecodeByteArray, false));
        }
        return arrayList;
    }
}
