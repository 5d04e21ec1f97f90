/*
 * Resumption record for ChatViewModel.continueConversation, keeping a key, an item and an index
 * across suspensions; invokeSuspend stores the resumed value, sets the sign bit of state and
 * re-enters continueConversation with this object.
 */
package app.chat;

import app.settings.UserSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public UserSettings item;
    public int state;
    public int index;
    public final ChatViewModel owner;

    public LoadContinuation(ChatViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.continueConversation(this);
    }
}
