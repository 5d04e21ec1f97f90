/*
 * Resumption record for ChatViewModel.stopAndWait: invokeSuspend stores the resumed value, sets
 * the sign bit of state and calls stopAndWait again with this object as continuation.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DurationContinuation extends ContinuationImpl {
    public Long duration;
    public Object lastResult;
    public int state;
    public final ChatViewModel owner;

    public DurationContinuation(ChatViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.stopAndWait(null, this);
    }
}
