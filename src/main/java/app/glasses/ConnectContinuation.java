/*
 * Coroutine frame for FontRepository.load. It holds the repository, the caller's continuation, and
 * the String and StyleSpec that load keeps alive across suspension.
 */
package app.glasses;

import app.fonts.FontRepository;
import app.style.StyleSpec;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public String L$0;
    public StyleSpec L$1;
    public int label;
    public Object result;
    public final FontRepository this$0;

    public ConnectContinuation(FontRepository fontRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = fontRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the low bits, so label 1 becomes
        // -2147483647. load is then re-entered with this frame as its last argument.
        this.label |= Integer.MIN_VALUE;
        return FontRepository.load(this.this$0, null, null, null, null, null, null, this);
    }
}
