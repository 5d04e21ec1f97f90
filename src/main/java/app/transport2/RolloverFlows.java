package app.transport2;

import java.nio.ByteBuffer;
import kotlin.collections.ArrayDeque;

/**
 * The queued and the received input of a link, carried over when its input
 * rolls over.
 */
public interface RolloverFlows {
    /**
     * Accessor order is received then queued, the reverse of the IOLinkInputRollover constructor.
     */
    ArrayDeque<ByteBuffer> received();
    ArrayDeque<ByteBuffer> queued();
}
