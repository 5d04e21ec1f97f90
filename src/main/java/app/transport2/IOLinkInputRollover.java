/*
 * Implements RolloverFlows as a plain holder of the two deques of byte buffers passed in. queued()
 * and received() hand back those same deque objects, so changes made through them change this
 * holder's contents. It keeps identity equality.
 */
package app.transport2;

import java.nio.ByteBuffer;
import kotlin.collections.ArrayDeque;

public final class IOLinkInputRollover implements RolloverFlows {
    public final ArrayDeque<ByteBuffer> queued;
    public final ArrayDeque<ByteBuffer> received;

    public IOLinkInputRollover(ArrayDeque<ByteBuffer> queued, ArrayDeque<ByteBuffer> received) {
        this.queued = queued;
        this.received = received;
    }

    @Override
    public ArrayDeque<ByteBuffer> received() {
        return this.received;
    }

    @Override
    public ArrayDeque<ByteBuffer> queued() {
        return this.queued;
    }

    @Override
    public String toString() {
        // Lists the buffers through each deque's own toString.
        return "IOLinkInputRollover(queued=" + this.queued + ", received=" + this.received + ")";
    }
}
