package app.preview;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that moves a live session back to idle, unless a shutdown
 * has already run since this action was created or one is in progress.
 */
public final class IdleTimeoutAction extends K6.i_2 implements Function2 {
    public final long generation;
    public final StreamController owner;

    public IdleTimeoutAction(long generation, I6.c_2 continuation, StreamController streamController) {
        super(2, continuation);
        this.generation = generation;
        this.owner = streamController;
    }

    @Override
    public final I6.c_2 create(Object value, I6.c_2 continuation) {
        return new IdleTimeoutAction(this.generation, continuation, this.owner);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh copy built by create once; whatever invokeSuspend returns is ignored and
        // unit is returned.
        IdleTimeoutAction action = (IdleTimeoutAction) create(scope, (I6.c_2) continuation);
        E6.A_2 unit = E6.A_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r4.a_2.Q(obj);
        // Acts only if no shutdown has run since creation (same generation), none is running now,
        // and the session is still live. Otherwise it does nothing.
        if (this.generation == this.owner.generationCounter && !this.owner.closing && this.owner.state.getValue() == SessionStatus.LIVE) {
            this.owner.shutdown(SessionStatus.IDLE);
        }
        return E6.A_2.a;
    }
}
