package app.speech;

import kotlin.jvm.functions.Function1;

/**
 * Routes each SpeechEvent from a dictation session to the controller's flows and callbacks.
 */
public final class ResultCollector implements g7.j {

    public final SpeechController model;
    public final Function1 onPartial;
    public final Function1 onResult;
    public final Function1 onDictation;
    public final d7.r_2 done;

    public ResultCollector(SpeechController speechController, Function1 onPartial, Function1 onResult, Function1 onDictation, d7.r_2 done) {
        this.model = speechController;
        this.onPartial = onPartial;
        this.onResult = onResult;
        this.onDictation = onDictation;
        this.done = done;
    }

    /**
     * Only ErrorEvent and IdleEvent end the session: they complete done, then release dictation.
     * onResult and onDictation are invoked without a null check; only onPartial may be null. Other
     * event types are ignored.
     */
    @Override
    public final Object emit(Object obj, I6.c_2 continuation) {
        SpeechEvent event = (SpeechEvent) obj;
        SpeechController speechController = this.model;
        if (event instanceof Notice) {
            g7.j0_2 flow = speechController.errorFlow;
            String message = ((Notice) event).message;
            flow.getClass();
            flow.k(null, message);
        } else if (event instanceof Partial) {
            g7.j0_2 flow = speechController.partialText;
            Partial partial = (Partial) event;
            flow.j(partial.text);
            Function1 function1 = this.onPartial;
            if (function1 != null) {
                function1.invoke(partial.text);
            }
        } else if (event instanceof Final) {
            // partialText is handed the empty string before onResult runs.
            g7.j0_2 flow = speechController.partialText;
            flow.getClass();
            flow.k(null, "");
            this.onResult.invoke(((Final) event).text);
        } else if (event instanceof ErrorEvent) {
            g7.j0_2 flow = speechController.errorMessage;
            String message = ((ErrorEvent) event).message;
            flow.getClass();
            flow.k(null, message);
            speechController.log("dictation: ".concat(message));
            this.onDictation.invoke(message);
            this.done.S(E6.A_2.a);
            speechController.releaseDictation();
        } else if (event instanceof IdleEvent) {
            this.done.S(E6.A_2.a);
            speechController.releaseDictation();
        }
        return E6.A_2.a;
    }
}
