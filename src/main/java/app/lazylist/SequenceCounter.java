/*
 * Hands out consecutive long sequence numbers starting at 0 under synchronization. Once the
 * increment wraps to 0, it marks itself exhausted, and the next call throws a TlsFatalAlert
 * carrying the given alert code. reset starts again from 0.
 */
package app.lazylist;

import org.bouncycastle.tls.TlsFatalAlert;

public final class SequenceCounter {
    public long nanos = 0L;
    public boolean exhausted = false;

    public SequenceCounter() {
    }

    public SequenceCounter(int n) {
    }

    public long remainingNanos() {
        // When exhausted, this returns Long.MAX_VALUE. Otherwise it returns nanos minus the
        // current time, floored at 0.
        return this.exhausted ? Long.MAX_VALUE : Math.max(0L, this.nanos - System.nanoTime());
    }

    public synchronized long nextSequenceNumber(short s) throws TlsFatalAlert {
        if (this.exhausted) {
            throw new TlsFatalAlert(s, "Sequence numbers exhausted", null);
        }
        // When nanos is -1, this call returns -1 and leaves nanos at 0.
        long l = this.nanos++;
        // The counter wrapped around, so no further numbers can be handed out.
        if (l + 1L == 0L) {
            this.exhausted = true;
        }
        return l;
    }

    public synchronized void reset() {
        this.exhausted = false;
        this.nanos = 0L;
    }
}
