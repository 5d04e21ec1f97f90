package app.link;

/**
 * Listener of a link transport's events. The transports only hold it (LinkTransport.listener may be
 * replaced after construction); no caller in the tree reports an event through it yet.
 */
public interface Listener {
}
