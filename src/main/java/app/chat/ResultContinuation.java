/*
 * Resumption record for the handler's handleUiEvent: invokeSuspend saves the resumed value in
 * pendingResult, sets the sign bit of stateBits and calls handleUiEvent again with a null first
 * argument and this object, while resultHolder keeps a CaptureButton across the suspension.
 */
package app.chat;

import app.glasses.CaptureButton;

import M1.BelvitoFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public CaptureButton resultHolder;
    public Object pendingResult;
    public int stateBits;
    public final BelvitoFlowCollector handler;

    public ResultContinuation(BelvitoFlowCollector handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.handler.handleUiEvent(null, this);
    }
}
