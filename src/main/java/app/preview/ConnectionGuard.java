package app.preview;

import app.stream.StreamSession;

/**
 * Flags and session shared with one publishing attempt; cleared when the
 * controller shuts down.
 */
public final class ConnectionGuard {
    /**
     * Volatile so a flag set on one thread is seen by the others.
     */
    public volatile boolean active = false;
    public volatile boolean closing = false;
    public StreamSession session = null;
}
