package app.preview;

import media.stream.RtmpStream;

/**
 * Flags and session shared with one publishing attempt; cleared when the
 * controller shuts down.
 */
public final class ConnectionGuard {
    /**
     * Volatile so a flag set on one thread is seen by the others.
     */
    public volatile boolean muted = false;
    public volatile boolean streaming = false;
    public RtmpStream audioSink = null;
}
