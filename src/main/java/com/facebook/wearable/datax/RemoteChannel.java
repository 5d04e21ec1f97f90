package com.facebook.wearable.datax;

/** The service side of a channel that the peer opened (see {@link Service}). */
public final class RemoteChannel {
  private final Connection connection;
  private final int id;
  private final Service service;
  private volatile boolean closed;

  RemoteChannel(Connection connection, int id, Service service) {
    this.connection = connection;
    this.id = id;
    this.service = service;
  }

  public int getId() {
    return id;
  }

  /** A key that stays the same for this channel while it is open. */
  public long getHandle() {
    return ((long) System.identityHashCode(connection) << 32) | (id & 0xffffffffL);
  }

  public boolean getClosed() {
    return closed;
  }

  /** Sends the buffer to the peer's channel; throws ProtocolException once closed. */
  public void send(TypedBuffer buffer) throws ProtocolException {
    if (closed) throw new ProtocolException(Error.ChannelClosed, "channel " + id);
    check(connection.sendFrame(Connection.TO_LOCAL_DATA, id, buffer.getType(), buffer.getBytes()));
  }

  /** Reports the error on the peer's channel. */
  public void send(Error error) throws ProtocolException {
    if (closed) throw new ProtocolException(Error.ChannelClosed, "channel " + id);
    check(connection.sendFrame(Connection.TO_LOCAL_ERROR, id, error.getValue(), null));
  }

  /** Closes the channel; the peer's channel sees onClosed. */
  public void close() {
    if (closed) return;
    connection.sendFrame(Connection.TO_LOCAL_CLOSE, id, 0, null);
    disconnected();
  }

  Service getService() {
    return service;
  }

  void disconnected() {
    if (closed) return;
    closed = true;
    connection.forgetRemote(id);
    service.onDisconnected(this);
  }

  private void check(Error result) throws ProtocolException {
    if (!Error.Ok.equals(result)) throw new ProtocolException(result, "channel " + id);
  }
}
