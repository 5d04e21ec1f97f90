/*
 * Binds the LinkTransport base to the BleL2Cap connection type. The constructor hands every
 * argument to the base and fixes type, create builds another instance of this same class from
 * fresh arguments, and getType reports the fixed type.
 */
package app.transport2;

import app.link.Listener;

import adapters.ComponentWrapper;

import app.connection.ConnectionType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.UUID;

/** Link transport of type {@link ConnectionType#BleL2Cap}. */
public final class BleL2CapTransport extends LinkTransport {
    public final ConnectionType type;

    /**
     * The last flag, named b here, is stored by the base as debug.
     */
    public BleL2CapTransport(UUID uuid, UUID uuid2, BufferedInputStream bufferedInputStream, BufferedOutputStream bufferedOutputStream, Listener listener, ComponentWrapper logger, boolean b) {
        super(uuid, uuid2, bufferedInputStream, bufferedOutputStream, listener, logger, b);
        this.type = ConnectionType.BleL2Cap;
    }

    @Override
    public LinkTransport create(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean usePollForReads) {
        // Returning this subclass keeps a copy made through the base's create on the BleL2Cap
        // type.
        return new BleL2CapTransport(serviceUuid, characteristicUuid, input, output, listener, logger, usePollForReads);
    }

    @Override
    public ConnectionType getType() {
        return this.type;
    }
}
