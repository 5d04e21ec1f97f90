/*
 * Receives a string from the service and routes it by action code: 0 sets it as composing text, 1
 * commits it, and any other code shows it in the status view.
 */
package ime;

import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import ca.weltatec.belvito.ime.BelvitoImeService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextUpdateCallback implements Function1<String, Unit> {
    public final int action;
    public final BelvitoImeService service;

    public TextUpdateCallback(BelvitoImeService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final Unit invoke(String obj) {
        String text = (String) obj;
        switch (this.action) {
            case 0:
                // Codes 0 and 1 reset the service's retry count to zero whenever text arrives,
                // even if nothing is written.
                this.service.retryCount = 0;
                // Composing text is written only while pendingStart is set; otherwise the string
                // is ignored.
                if (this.service.pendingStart) {
                    InputConnection currentInputConnection = this.service.getCurrentInputConnection();
                    if (currentInputConnection != null) {
                        currentInputConnection.setComposingText(text, 1);
                    }
                }
                break;
            case 1:
                this.service.retryCount = 0;
                InputConnection currentInputConnection2 = this.service.getCurrentInputConnection();
                if (currentInputConnection2 != null) {
                    // Surrounding whitespace is trimmed and one space appended, so "  hello " is
                    // committed as "hello " with the cursor after it.
                    currentInputConnection2.commitText(StringsKt.trim((CharSequence) text).toString() + " ", 1);
                }
                break;
            default:
                TextView textView = this.service.statusView;
                if (textView != null) {
                    textView.setText(text);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
