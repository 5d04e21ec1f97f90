/*
 * A CancellationException that carries an int reason and an AnimationState. It passes no message
 * to its superclass.
 */
package app.lazylist;

import androidx.compose.animation.core.AnimationState;

import java.util.concurrent.CancellationException;

public final class PrefetchCancellationException extends CancellationException {
    public final int reason;
    public final AnimationState cause;

    public PrefetchCancellationException(int n, AnimationState cancelCause) {
        this.reason = n;
        this.cause = cancelCause;
    }
}
