package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableLoadContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public MutableState enabledState;
    public MutableState errorState;
    public int labelBits;
    public Resources resources;
    public MutableState loadingState;

    public ResumableLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    // Stores the result, flags the resume and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        // By Kotlin coroutine convention, setting the sign bit marks this continuation as
        // resuming. loadVoices then picks up its saved fields instead of starting over.
        // The null arguments are not needed on resume.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ApiKeyScreen.loadVoices(null, null, null, null, null, null, this);
    }
}
