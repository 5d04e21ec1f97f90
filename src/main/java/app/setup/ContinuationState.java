/*
 * Holds the state of a suspended ApiKeyScreen.loadVoices call: the resume result, a label word,
 * and the MutableState, Context and Resources locals kept across suspension. invokeSuspend stores
 * the result and calls loadVoices again with this object, passing null for every other argument.
 */
package app.setup;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState
extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public MutableState stateA;
    public MutableState stateB;
    public Context context;
    public Resources resources;
    public MutableState stateC;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        return ApiKeyScreen.loadVoices(null, null, null, null, null, null, this);
    }
}
