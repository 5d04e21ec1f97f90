package app.connection

/**
 * The kind of link a transport runs over. Each LinkTransport subclass reports one, and the link
 * factory (ComponentWrapper.createLink) builds the transport for a given kind.
 */
enum class ConnectionType {
    BleL2Cap,
    BtcRfcomm,
    WifiTcpIp,
    WiredTCP,
}
