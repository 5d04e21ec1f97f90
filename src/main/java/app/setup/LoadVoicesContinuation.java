/*
 * Continuation frame that resumes RefreshLambdaKt.load. invokeSuspend stores the resumed value in
 * result, flags label, and calls load again with this frame. The remaining public fields are never
 * read or written in this class; only load, which receives the frame, can use them.
 */
package app.setup;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadVoicesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean flagOne;
    public boolean flagTwo;
    public ai.anthropic.AiProvider dataSource;
    public app.belvito.bridge.AppViewModel viewModel;
    public app.settings.UserSettings repository;
    public android.content.Context context;
    public android.content.res.Resources resources;
    public MutableState pendingCodeState;
    public MutableState errorState;
    public MutableState messageState;
    public kotlin.jvm.functions.Function1 onSuccess;
    public MutableState loadingState;

    public LoadVoicesContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before load is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        // Every argument except the frame is null or false, so any inputs load needs on resumption
        // must come from this frame.
        return RefreshLambdaKt.load(null, null, null, false, null, null, null, null, null, null, false, this);
    }
}
