/*
 * Sends a DWA heartbeat to every bound channel from a repeating coroutine. The connect and
 * disconnect callbacks change a shared map under one lock and then rebuild the ticker. Each tick
 * copies the channel list and the mock signal and battery fields under that lock. It then builds a
 * numbered HeartbeatEvent inside a DwaEvent and sends it outside the lock.
 */
package com.meta.wearable.dat.mockdevice.internal.dwa

import android.annotation.SuppressLint
import androidx.annotation.GuardedBy
import logging.Logger
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.dwa.protos.DwaEvent
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import com.meta.wearable.dat.dwa.protos.SignalQuality
import com.meta.wearable.dat.mockdevice.internal.transport.trySend
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Emits [HeartbeatEvent] on a fixed interval to all bound DWA channels.
 *
 * The ticker runs while at least one channel is bound and heartbeats are enabled; it is restarted
 * whenever a channel connects or disconnects.
 */
@SuppressLint("WallClockDetector")
class DwaHeartbeatEmitter(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : DwaChannelListener {

  private val lock = Any()

  /** Active DWA channels keyed by [RemoteChannel.id]. Mutated only under [lock]. */
  private val channels = LinkedHashMap<Int, RemoteChannel>()

  /**
   * Volatile because it is written inside the lock but may be seen by other threads. It is
   * replaced only in restartTickerIfEnabled.
   */
  @Volatile private var tickerJob: Job? = null

  // --- Mock-controlled heartbeat fields (sent on every heartbeat) ---

  @GuardedBy("lock") private var enabled: Boolean = true

  // Default to 1 second
  @GuardedBy("lock") private var intervalMs: Long = 1_000L

  /**
   * These values are copied into every heartbeat. They are read together under the lock, so one
   * heartbeat never mixes fields from two updates.
   */
  @GuardedBy("lock") private var signalQuality: SignalQuality = SignalQuality.SIGNAL_QUALITY_EXCELLENT
  @GuardedBy("lock") private var rawSignalStrength: Int = -50
  @GuardedBy("lock") private var batteryLevel: Int = 100

  /**
   * This counter is never reset on a ticker restart, so numbers keep rising across connects and
   * disconnects. The first heartbeat carries 0.
   */
  private val sequenceNumber = AtomicLong(0L)

  /**
   * The old job is swapped out under the lock and cancelled only after the lock is released. For
   * example, when the first channel binds, the map size becomes 1, a new ticker sends at once, and
   * then it sends again every intervalMs.
   */
  private fun restartTickerIfEnabled() {
    val jobToCancel: Job?
    synchronized(lock) {
      jobToCancel = tickerJob
      tickerJob = null
      tickerJob =
          if (channels.isNotEmpty() && enabled) {
            // The interval is captured at launch, so a change to it applies only after the next
            // restart.
            val tickInterval = intervalMs
            scope.launch {
              do {
                tickIfStillRunning()
                if (!isActive) {
                  break
                }
                delay(tickInterval)
              } while (isActive)
            }
          } else {
            null
          }
    }
    jobToCancel?.cancel()
  }

  /**
   * Checks again under the lock because an old ticker can still run briefly after a disconnect.
   * With no targets, it sends nothing.
   */
  private fun tickIfStillRunning() {
    val targets =
        synchronized(lock) { if (enabled) channels.values.toList() else emptyList() }
    if (targets.isEmpty()) {
      return
    }
    sendHeartbeat(targets)
  }

  private fun buildHeartbeat(): HeartbeatEvent {
    val quality: SignalQuality
    val strength: Int
    val battery: Int
    synchronized(lock) {
      quality = signalQuality
      strength = rawSignalStrength
      battery = batteryLevel
    }
    return HeartbeatEvent.newBuilder()
        .setSequenceNumber(sequenceNumber.getAndIncrement())
        .setSignalQuality(quality)
        .setRawSignalStrength(strength)
        .setBatteryLevel(battery)
        .build()
  }

  private fun sendHeartbeat(targets: List<RemoteChannel>) {
    val heartbeat = buildHeartbeat()
    val dwaEvent =
        DwaEvent.newBuilder()
            .setProtocolVersion(PROTOCOL_VERSION)
            .setTimestampMs(System.currentTimeMillis())
            .setHeartbeat(heartbeat)
            .build()
            .toByteArray()
    val typedBuffer = TypedBuffer(3, *dwaEvent)
    for (ch in targets) {
      ch.trySend(typedBuffer)
    }
  }

  override fun onChannelConnected(channel: RemoteChannel) {
    synchronized(lock) { channels[channel.id] = channel }
    Logger.log(TAG, "Channel ${channel.id} bound")
    restartTickerIfEnabled()
  }

  override fun onChannelDisconnected(channel: RemoteChannel) {
    synchronized(lock) { channels.remove(channel.id) }
    Logger.log(TAG, "Channel ${channel.id} unbound")
    restartTickerIfEnabled()
  }

  private companion object {
    const val TAG = "DAT:MockHeartbeatEmitter"
    /** Proto payload version. */
    const val PROTOCOL_VERSION = 1
  }
}
