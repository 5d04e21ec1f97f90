package com.facebook.wearable.datax;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A channel this side opened to a service of the peer (see {@link Connection#openChannel}). The
 * peer learns of it with its first send, so handlers set after openChannel miss nothing.
 */
public final class LocalChannel implements java.io.Closeable {
  private final Connection connection;
  private final int id;
  private final int service;
  private volatile boolean closed;
  private volatile boolean opened;
  private volatile Function1<? super TypedBuffer, Unit> onReceived;
  private volatile Function1<? super ProtocolException, Unit> onError;
  private volatile Function0<Unit> onClosed;

  LocalChannel(Connection connection, int id, int service) {
    this.connection = connection;
    this.id = id;
    this.service = service;
  }

  public int getId() {
    return id;
  }

  public int getService() {
    return service;
  }

  public boolean getClosed() {
    return closed;
  }

  public void setOnReceived(Function1<? super TypedBuffer, Unit> callback) {
    onReceived = callback;
  }

  public void setOnError(Function1<? super ProtocolException, Unit> callback) {
    onError = callback;
  }

  public void setOnClosed(Function0<Unit> callback) {
    onClosed = callback;
  }

  /** Sends the buffer to the service; throws ProtocolException when the link refuses it. */
  public void send(TypedBuffer buffer) throws ProtocolException {
    if (closed) throw new ProtocolException(Error.ChannelClosed, "channel " + id);
    if (!opened) {
      check(connection.sendFrame(Connection.OPEN, id, service, null));
      opened = true;
    }
    check(connection.sendFrame(Connection.TO_REMOTE_DATA, id, buffer.getType(), buffer.getBytes()));
  }

  /** Closes the channel; the service sees onDisconnected and onClosed runs here. */
  @Override
  public void close() {
    if (closed) return;
    if (opened) connection.sendFrame(Connection.TO_REMOTE_CLOSE, id, 0, null);
    closedByPeer();
  }

  void received(TypedBuffer buffer) {
    Function1<? super TypedBuffer, Unit> callback = onReceived;
    if (!closed && callback != null) callback.invoke(buffer);
  }

  void failed(Error error) {
    Function1<? super ProtocolException, Unit> callback = onError;
    if (!closed && callback != null) callback.invoke(new ProtocolException(error, "service " + service));
  }

  void closedByPeer() {
    if (closed) return;
    closed = true;
    connection.forgetLocal(id);
    Function0<Unit> callback = onClosed;
    if (callback != null) callback.invoke();
  }

  private void check(Error result) throws ProtocolException {
    if (!Error.Ok.equals(result)) throw new ProtocolException(result, "channel " + id);
  }
}
