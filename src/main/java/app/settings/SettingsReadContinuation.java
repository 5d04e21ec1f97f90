/*
 * Holds the suspended state of SettingsBackupRepository.saveNote. On resume, invokeSuspend stores
 * the result, flags the label and calls saveNote again with this object to continue where it
 * stopped.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsBackupRepository this$0;

    public SettingsReadContinuation(SettingsBackupRepository inner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = inner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveNote(null, this);
    }
}
