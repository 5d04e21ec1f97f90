/*
 * Binds the LinkTransport base to the WiredTCP connection type. The constructor forwards its
 * arguments to the base and fixes type, create builds a new WiredTcpTransport from fresh
 * arguments, and getType reports that type.
 */
package app.transport2;

import app.link.Listener;

import adapters.ComponentWrapper;

import app.connection.ConnectionType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.UUID;

public final class WiredTcpTransport extends LinkTransport {
    public final ConnectionType type;

    /**
     * The final flag, b here, becomes the base's debug field.
     */
    public WiredTcpTransport(UUID uuid, UUID uuid2, BufferedInputStream bufferedInputStream, BufferedOutputStream bufferedOutputStream, Listener listener, ComponentWrapper logger, boolean b) {
        super(uuid, uuid2, bufferedInputStream, bufferedOutputStream, listener, logger, b);
        this.type = ConnectionType.WiredTCP;
    }

    @Override
    public LinkTransport create(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean usePollForReads) {
        // Returning this class keeps a copy created through the base on the WiredTCP type.
        return new WiredTcpTransport(serviceUuid, characteristicUuid, input, output, listener, logger, usePollForReads);
    }

    @Override
    public ConnectionType getType() {
        return this.type;
    }
}
