/*
 * Binds the LinkTransport base to the BtcRfcomm connection type. The constructor forwards all
 * seven arguments to the base and fixes type, create makes a new BtRfcommTransport from new
 * arguments, and getType returns the fixed type.
 */
package app.transport2;

import app.link.Listener;

import adapters.ComponentWrapper;

import app.connection.ConnectionType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.UUID;

/** Link transport of type {@link ConnectionType#BtcRfcomm}. */
public final class BtRfcommTransport extends LinkTransport {
    public final ConnectionType type;

    public BtRfcommTransport(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper rtemisLogger, boolean enableLog) {
        // enableLog is stored by the base as its debug field.
        super(serviceUuid, characteristicUuid, input, output, listener, rtemisLogger, enableLog);
        this.type = ConnectionType.BtcRfcomm;
    }

    @Override
    public LinkTransport create(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper rtemisLogger, boolean enableLog) {
        // Creates the same subclass, so a transport rebuilt through the base keeps the BtcRfcomm
        // type instead of falling back to another kind.
        return new BtRfcommTransport(serviceUuid, characteristicUuid, input, output, listener, rtemisLogger, enableLog);
    }

    @Override
    public ConnectionType getType() {
        return this.type;
    }
}
