/*
 * Suspend predicate over PhotoState values that yields true only for PhotoState.STARTED. invoke
 * builds a new instance through create to hold the state, then runs invokeSuspend at once with
 * Unit, so the Boolean returns without suspending.
 */
package app.glasses;

import com.meta.wearable.dat.camera.photo.types.PhotoState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class PhotoStartedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public PhotoStartedPredicate(int arity, Continuation continuation) {
        super(arity, (Continuation<Object>) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        PhotoStartedPredicate photoStartedPredicate = new PhotoStartedPredicate(2, continuation);
        photoStartedPredicate.state = obj;
        return photoStartedPredicate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The cast throws ClassCastException for anything that is not a PhotoState. A null
        // argument passes the cast and then yields false.
        return ((PhotoStartedPredicate) create((PhotoState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Enum constants are singletons, so an identity check is enough. Any other state, or null,
        // gives Boolean.FALSE.
        return Boolean.valueOf(this.state == PhotoState.STARTED);
    }
}
