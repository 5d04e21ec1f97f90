package app.lazylist;

import java.util.concurrent.CancellationException;

/**
 * Carries a reason code and a cause along with the cancellation.
 */
public final class PrefetchCancellationException extends CancellationException {
    public final int reason;
    public final t.m_2 cause;

    public PrefetchCancellationException(int n, t.m_2 cancelCause) {
        this.reason = n;
        this.cause = cancelCause;
    }
}
