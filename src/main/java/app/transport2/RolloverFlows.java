package app.transport2;

/**
 * The queued and the received input of a link, carried over when its input
 * rolls over.
 */
public interface RolloverFlows {
    /**
     * Accessor order is received then queued, the reverse of the IOLinkInputRollover constructor.
     */
    F6.j received();
    F6.j queued();
}
