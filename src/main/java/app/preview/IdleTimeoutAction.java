/*
 * Runs as a one-shot suspend lambda: invokeSuspend calls the owner's shutdown with IDLE only when
 * three things hold. The generation captured at construction must still equal the owner's
 * generationCounter, no shutdown may be running, and the state flow must read LIVE. Because
 * shutdown increments the counter, an action created before any later shutdown does nothing.
 */
package app.preview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that moves a live session back to idle, unless a shutdown
 * has already run since this action was created or one is in progress.
 */
public final class IdleTimeoutAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Snapshot of the owner's generationCounter taken at creation. Example: captured as 3, a
     * shutdown in between raises the counter to 4, and 3 != 4 skips the teardown.
     */
    public final long generation;
    public final StreamController owner;

    public IdleTimeoutAction(long generation, Continuation continuation, StreamController streamController) {
        super(2, continuation);
        this.generation = generation;
        this.owner = streamController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IdleTimeoutAction(this.generation, continuation, this.owner);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend never suspends, so its return value is not needed and Unit is returned
        // directly.
        IdleTimeoutAction action = (IdleTimeoutAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.generation == this.owner.generationCounter && !this.owner.closing && this.owner.state.getValue() == SessionStatus.LIVE) {
            this.owner.shutdown(SessionStatus.IDLE);
        }
        return Unit.INSTANCE;
    }
}
