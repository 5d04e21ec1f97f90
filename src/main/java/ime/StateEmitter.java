/*
 * Collects flow values for the input service, reading each one as a UI event (code 0) or a text
 * resource for the status view (any other code).
 */
package ime;

import android.widget.TextView;

import app.glasses.CaptureButton;
import app.glasses.UiEvent;
import app.locale2.TextResource;

import ca.weltatec.belvito.ime.BelvitoImeService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateEmitter implements FlowCollector {
    public final int action;
    public final BelvitoImeService service;

    public StateEmitter(BelvitoImeService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int action = this.action;
        BelvitoImeService service = this.service;
        switch (action) {
            case 0:
                // Only capture-button events toggle listening; every other UI event is accepted
                // and ignored.
                if (((UiEvent) obj) instanceof CaptureButton) {
                    service.toggleListening();
                }
                return Unit.INSTANCE;
            default:
                // For any code other than 0 the value is cast to a text resource, so another type
                // would throw here.
                TextResource textResource = (TextResource) obj;
                // Status text is updated only while pendingStart is set and the view exists;
                // otherwise the value is dropped.
                if (service.pendingStart) {
                    TextView textView = service.statusView;
                    if (textView != null) {
                        textView.setText(textResource.resolveText(service.getLocalizedContext()));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
