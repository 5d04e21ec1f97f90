/*
 * Resumption record for ChatViewModel.ask, whose fields hold values that must survive its
 * suspensions. invokeSuspend stores the resumed value in lastResult, sets the sign bit of state to
 * mark the resumption, then calls ask again with null and false arguments and this object as
 * continuation.
 */
package app.chat;

import app.settings.UserSettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {
    public byte[] bytes;
    public UserSettings payload;
    public StringBuilder builder;
    public String path;
    public Throwable error;
    public boolean flag;
    public String mimeType;
    public String name;
    public long startTime;
    public long endTime;
    public int state;
    public int index;
    public int count;
    public Object lastResult;
    public final ChatViewModel owner;

    public ExportContinuation(ChatViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.ask(null, false, null, this);
    }
}
