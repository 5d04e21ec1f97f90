package com.facebook.wearable.datax;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function2;

/**
 * One end of a datax link. Frames for the peer go out through the transmit function as a header
 * and a payload buffer; frames from the peer come in through {@link #onReceivedWithInterrupt}.
 * This end opens {@link LocalChannel}s to the peer's services and serves its own registered
 * {@link Service}s to the channels the peer opens.
 */
public final class Connection implements Closeable {
  static final byte OPEN = 0;
  static final byte TO_REMOTE_DATA = 1;
  static final byte TO_REMOTE_CLOSE = 2;
  static final byte TO_LOCAL_DATA = 3;
  static final byte TO_LOCAL_ERROR = 4;
  static final byte TO_LOCAL_CLOSE = 5;
  private static final int HEADER_SIZE = 9;

  private final Function2<? super ByteBuffer, ? super ByteBuffer, Error> transmit;
  private final Map<Integer, Service> services = new ConcurrentHashMap<>();
  private final Map<Integer, LocalChannel> locals = new ConcurrentHashMap<>();
  private final Map<Integer, RemoteChannel> remotes = new ConcurrentHashMap<>();
  private final AtomicInteger nextChannelId = new AtomicInteger(1);
  private volatile boolean closed;

  public Connection(Function2<? super ByteBuffer, ? super ByteBuffer, Error> transmit) {
    this.transmit = transmit;
  }

  /** Offers the service to the peer; channels it opens to service.getId() reach it. */
  public void register(Service service) {
    services.put(service.getId(), service);
  }

  /** Takes the service off; its open channels are closed. */
  public void unregister(Service service) {
    if (!services.remove(service.getId(), service)) return;
    for (RemoteChannel channel : new ArrayList<>(remotes.values())) {
      if (channel.getService() == service) channel.close();
    }
    service.onUnregister();
  }

  /**
   * Opens a channel to the peer's service; the peer sees it with the channel's first send. When
   * the peer has no such service, the channel then gets ServiceNotFound through onError and is
   * closed.
   */
  public LocalChannel openChannel(@ServiceId int serviceId) {
    LocalChannel channel = new LocalChannel(this, nextChannelId.getAndIncrement(), serviceId);
    locals.put(channel.getId(), channel);
    if (closed) channel.closedByPeer();
    return channel;
  }

  /** Delivers one frame from the peer, as the transmit function of the peer's end gave it. */
  public void onReceivedWithInterrupt(ByteBuffer frame) {
    if (closed) return;
    ByteBuffer in = frame.duplicate();
    byte kind = in.get();
    int channelId = in.getInt();
    int value = in.getInt();
    switch (kind) {
      case OPEN:
        Service service = services.get(value);
        if (service == null) {
          sendFrame(TO_LOCAL_ERROR, channelId, Error.ServiceNotFound.getValue(), null);
          sendFrame(TO_LOCAL_CLOSE, channelId, 0, null);
        } else {
          RemoteChannel remote = new RemoteChannel(this, channelId, service);
          remotes.put(channelId, remote);
          service.onConnected(remote);
        }
        break;
      case TO_REMOTE_DATA:
        RemoteChannel target = remotes.get(channelId);
        if (target != null) target.getService().onReceived(target, new TypedBuffer(value, copy(in)));
        break;
      case TO_REMOTE_CLOSE:
        RemoteChannel closing = remotes.get(channelId);
        if (closing != null) closing.disconnected();
        break;
      case TO_LOCAL_DATA:
        LocalChannel local = locals.get(channelId);
        if (local != null) local.received(new TypedBuffer(value, copy(in)));
        break;
      case TO_LOCAL_ERROR:
        LocalChannel failing = locals.get(channelId);
        if (failing != null) failing.failed(new Error(value));
        break;
      case TO_LOCAL_CLOSE:
        LocalChannel ended = locals.get(channelId);
        if (ended != null) ended.closedByPeer();
        break;
      default:
        break;
    }
  }

  /** Closes every channel of this end; nothing is sent or delivered afterwards. */
  @Override
  public void close() {
    if (closed) return;
    closed = true;
    for (LocalChannel channel : new ArrayList<>(locals.values())) channel.closedByPeer();
    for (RemoteChannel channel : new ArrayList<>(remotes.values())) channel.disconnected();
  }

  Error sendFrame(byte kind, int channelId, int value, ByteBuffer data) {
    if (closed) return Error.ChannelClosed;
    ByteBuffer header = ByteBuffer.allocateDirect(HEADER_SIZE);
    header.put(kind).putInt(channelId).putInt(value).flip();
    ByteBuffer payload = data == null ? ByteBuffer.allocateDirect(0) : data.duplicate();
    return transmit.invoke(header, payload);
  }

  void forgetLocal(int channelId) {
    locals.remove(channelId);
  }

  void forgetRemote(int channelId) {
    remotes.remove(channelId);
  }

  private static ByteBuffer copy(ByteBuffer source) {
    ByteBuffer bytes = ByteBuffer.allocateDirect(source.remaining());
    bytes.put(source).flip();
    return bytes;
  }
}
