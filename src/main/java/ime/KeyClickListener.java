/*
 * Turns a click on an input-method key view into one action on the input service, chosen by a
 * fixed code given at construction: switch keyboard, toggle listening, insert a space, send a key
 * event, or run the enter behaviour.
 */
package ime;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import ca.weltatec.belvito.ime.BelvitoImeService;

public final class KeyClickListener implements View.OnClickListener {
    public final int action;
    public final BelvitoImeService service;

    public KeyClickListener(BelvitoImeService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BelvitoImeService service = this.service;
        // Unknown codes fall back to switching the keyboard, the same as code 0.
        switch (action) {
            case 0:
                service.switchKeyboard();
                break;
            case 1:
                service.toggleListening();
                break;
            case 2:
                InputConnection currentInputConnection = service.getCurrentInputConnection();
                if (currentInputConnection != null) {
                    currentInputConnection.commitText(" ", 1);
                }
                break;
            case 3:
                service.sendDownUpKeyEvents(67);
                break;
            case 4:
                EditorInfo currentInputEditorInfo = service.getCurrentInputEditorInfo();
                // The editor action is the low eight bits of imeOptions; with no editor info both
                // the action and the flags read as 0, so the key event 66 path is taken.
                int imeAction = (currentInputEditorInfo != null ? currentInputEditorInfo.imeOptions : 0) & 0xff;
                // Run the editor's action unless enter actions are suppressed or there is no real action; otherwise send enter.
                if ((0x40000000 & (currentInputEditorInfo != null ? currentInputEditorInfo.imeOptions : 0)) == 0
                        && imeAction != 1 && imeAction != 0) {
                    InputConnection currentInputConnection2 = service.getCurrentInputConnection();
                    // If the connection is gone by this second lookup, nothing is sent and there
                    // is no fallback to the key event.
                    if (currentInputConnection2 != null) {
                        currentInputConnection2.performEditorAction(imeAction);
                    }
                } else {
                    service.sendDownUpKeyEvents(66);
                }
                break;
            default:
                service.switchKeyboard();
                break;
        }
    }
}
