/*
 * Consumes recognition events and turns each one into view-model state and callbacks. Notices and
 * errors set the error flow. Partials update the partial text and reach an optional callback, and
 * finals clear it before reaching onResult. An error or idle event ends the session: it completes
 * the shared deferred and then releases dictation. Any other event type passes with no effect.
 */
package app.speech;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResultCollector implements FlowCollector {

    public final DictationViewModel model;
    public final Function1 onPartial;
    public final Function1 onResult;
    public final Function1 onDictation;
    public final CompletableDeferred done;

    public ResultCollector(DictationViewModel speechController, Function1 onPartial, Function1 onResult, Function1 onDictation, CompletableDeferred done) {
        this.model = speechController;
        this.onPartial = onPartial;
        this.onResult = onResult;
        this.onDictation = onDictation;
        this.done = done;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ItemList event = (ItemList) obj;
        DictationViewModel speechController = this.model;
        // A notice only updates the error text; dictation keeps running.
        if (event instanceof Notice) {
            MutableStateFlow flow = speechController.getError();
            String message = ((Notice) event).getMessage();
            flow.getClass();
            flow.setValue(message);
        } else if (event instanceof Partial) {
            MutableStateFlow flow = speechController.getPartialText();
            Partial partial = (Partial) event;
            flow.setValue(partial.getText());
            Function1 function1 = this.onPartial;
            if (function1 != null) {
                function1.invoke(partial.getText());
            }
        } else if (event instanceof Final) {
            MutableStateFlow flow = speechController.getPartialText();
            flow.getClass();
            flow.setValue("");
            this.onResult.invoke(((Final) event).getText());
        } else if (event instanceof ErrorEvent) {
            MutableStateFlow flow = speechController.getError();
            String message = ((ErrorEvent) event).getMessage();
            flow.getClass();
            flow.setValue(message);
            speechController.log("dictation: ".concat(message));
            this.onDictation.invoke(message);
            // The waiter is completed before dictation is released, in this order in both the
            // error and idle branches.
            this.done.complete(Unit.INSTANCE);
            speechController.releaseDictation();
        } else if (event instanceof IdleEvent) {
            this.done.complete(Unit.INSTANCE);
            speechController.releaseDictation();
        }
        // Never suspends; every event is handled inline and returns Unit.
        return Unit.INSTANCE;
    }
}
