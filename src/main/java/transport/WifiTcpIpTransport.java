package transport;

import app.link.Listener;

import adapters.ComponentWrapper;

import app.connection.ConnectionType;
import app.transport2.LinkTransport;

import wifi.WifiType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.UUID;

/**
 * Link transport of type WifiTcpIp: besides the streams it keeps the kind of Wi-Fi network and the
 * peer's address that ComponentWrapper.createLink hands it.
 */
public final class WifiTcpIpTransport extends LinkTransport {
    public final WifiType wifiType;
    public final String address;

    public WifiTcpIpTransport(WifiType wifiType, String address, UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean debug) {
        super(serviceUuid, characteristicUuid, input, output, listener, logger, debug);
        this.wifiType = wifiType;
        this.address = address;
    }

    @Override
    public LinkTransport create(UUID serviceUuid, UUID characteristicUuid, BufferedInputStream input, BufferedOutputStream output, Listener listener, ComponentWrapper logger, boolean usePollForReads) {
        // The Wi-Fi network and address carry over; the rest comes from the arguments.
        return new WifiTcpIpTransport(this.wifiType, this.address, serviceUuid, characteristicUuid, input, output, listener, logger, usePollForReads);
    }

    @Override
    public ConnectionType getType() {
        return ConnectionType.WifiTcpIp;
    }
}
