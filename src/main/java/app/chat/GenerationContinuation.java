/*
 * Resumption record for NarrationController.generate: invokeSuspend stores the value it is resumed
 * with in result, sets the sign bit of state, and calls generate again with a null first argument
 * and this object as continuation.
 */
package app.chat;

import app.narration.NarrationController;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerationContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final NarrationController owner;

    public GenerationContinuation(NarrationController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.generate(null, this);
    }
}
