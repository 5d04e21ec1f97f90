/*
 * Handles a paste action by first letting ProviderSetup.tryPasteKey try it with the guide data,
 * limit, clipboard, error state and counter. Only when that returns false does this class read the
 * clipboard itself. It then trims the text and stores it in clipboardState, or puts a localized
 * message into fallbackState when the clipboard is empty, blank or unreadable.
 */
package app.setup;

import android.content.res.Resources;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ReadClipboardAction
implements Function0 {
    public final ClipboardManager store;
    public final MutableState errorState;
    public final Resources resources;
    public final MutableState clipboardState;
    public final MutableIntState tracker;
    /**
     * This value is passed unchanged to tryPasteKey, and this class applies no check to it.
     */
    public final int limit;
    public final MutableState fallbackState;
    public final GuideData source;

    public ReadClipboardAction(Resources resources, GuideData guideData, int n, ClipboardManager configSource, MutableState mutableState2, MutableIntState intState, MutableState mutableState3, MutableState mutableState4) {
        this.resources = resources;
        this.source = guideData;
        this.limit = n;
        this.store = configSource;
        this.errorState = mutableState2;
        this.tracker = intState;
        this.clipboardState = mutableState3;
        this.fallbackState = mutableState4;
    }

    @Override
    public final Object invoke() {
        GuideData guideData = this.source;
        int n = this.limit;
        ClipboardManager configSource = this.store;
        if (!ProviderSetup.tryPasteKey(guideData, n, configSource, this.errorState, this.tracker)) {
            Object object;
            // Any Throwable from reading the clipboard is caught and turned into a Result failure,
            // which the next step treats like an empty clipboard.
            try {
                AnnotatedString clip = configSource.getText();
                if (clip != null) {
                    String string2 = clip.getText();
                    if (string2 != null) {
                        object = StringsKt.trim((CharSequence)string2).toString();
                    } else {
                        object = null;
                    }
                } else {
                    object = null;
                }
            }
            catch (Throwable throwable) {
                object = ResultKt.createFailure(throwable);
            }
            // A failure and a null both end up as the empty string. For example, a clipboard
            // holding "   " trims to "" and, like a read error, leads to the fallback message
            // instead of an empty value in clipboardState.
            String string = (String)(!(object instanceof Result.Failure) ? object : null);
            if (string == null) {
                string = "";
            }
            if (!StringsKt.isBlank(string)) {
                this.clipboardState.setValue(string);
            } else {
                // The message comes from a string resource, so Resources returns it in the current
                // locale.
                String message = this.resources.getString(2131755039);
                this.fallbackState.setValue(message);
            }
        }
        return Unit.INSTANCE;
    }
}
