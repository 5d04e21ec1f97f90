package app.transport2;

import app.link.Listener;

import adapters.ComponentWrapper;

import app.connection.ConnectionType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.UUID;

/**
 * Base for a link transport over a pair of buffered streams. Subclasses build
 * a new instance of their own kind in {@link #create} and report their kind in
 * {@link #getType}.
 */
public abstract class LinkTransport {
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final BufferedInputStream input;
    public final BufferedOutputStream output;
    /**
     * The only non-final field, so the listener may be replaced after construction while the
     * streams stay fixed.
     */
    public Listener listener;
    public final ComponentWrapper logger;
    /**
     * Holds the last constructor argument. Subclasses name it enableLog, b or usePollForReads, but
     * all pass it through unchanged.
     */
    public final boolean debug;

    public LinkTransport(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean debug) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
        this.input = input;
        this.output = output;
        this.listener = listener;
        this.logger = logger;
        this.debug = debug;
    }

    /**
     * Each subclass returns an instance of its own class, so the new transport reports the same
     * getType as this one.
     */
    public abstract LinkTransport create(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean usePollForReads);

    public abstract ConnectionType getType();

}
