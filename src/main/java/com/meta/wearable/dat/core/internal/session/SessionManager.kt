/*
 * Keeps one DATSession and at most one SessionChannel per device, hands out SessionHandles to
 * callers that start sessions, and passes pause, resume, stop and link-lease requests to the
 * device's channel. A single lock guards the four per-device maps. Most operations read or change
 * the maps under that lock and then make the channel request after releasing it. startSession
 * creates the session and channel on first use and wires callbacks that dispatch incoming messages
 * by tag, notify reconnect handlers and drop the channel when it closes.
 */
package com.meta.wearable.dat.core.internal.session

import logging.Logger
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.dwa.protos.HeartbeatEvent
import java.util.UUID

internal class SessionManager(
    private val deviceManager: DeviceManager,
    val appId: String,
    val idGenerator: (DeviceIdentifier) -> String = { UUID.randomUUID().toString() },
    val isDevMode: () -> Boolean = { false },
    val metaAppId: String? = null,
) {
  private val datSessions = mutableMapOf<DeviceIdentifier, DATSession>()
  private val channels = mutableMapOf<DeviceIdentifier, SessionChannel>()
  // Keyed by device and then by handle, so each handle holds at most one reconnect handler, and
  // stopping the handle removes exactly that entry.
  private val reconnectHandlers =
      mutableMapOf<DeviceIdentifier, MutableMap<SessionHandle, () -> Unit>>()
  // Keyed by device and then by tag, which is matched against TypedBuffer.type; registering a tag
  // again replaces its earlier handler.
  private val messageHandlers =
      mutableMapOf<DeviceIdentifier, MutableMap<Int, (TypedBuffer) -> Unit>>()
  private val lock = Any()

  internal fun getDeviceMetadata(device: DeviceIdentifier): Device? =
      deviceManager.getDeviceMetadata(device)

  internal fun getDwaVersionCode(device: DeviceIdentifier) =
      getOrMakeSession(device).dwaVersionCode

  internal fun getDwaVersionName(device: DeviceIdentifier) =
      getOrMakeSession(device).dwaVersionName

  // Returns null until startSession has stored a channel for the device, and again once the
  // channel is stopped or closes.
  internal fun getOrCreateDwaChannel(device: DeviceIdentifier): DwaCapabilityChannel? =
      synchronized(lock) { channels[device]?.getOrCreateSharedDwaChannel() }

  internal fun getOrMakeSession(device: DeviceIdentifier): DATSession =
      synchronized(lock) {
        // getOrPut under the lock keeps exactly one DATSession per device; later calls return it
        // unchanged and do not call idGenerator again.
        datSessions.getOrPut(device) {
          DATSession(
              deviceManager = deviceManager,
              initialId = idGenerator(device),
              device = device,
          )
        }
      }

  internal fun notifySessionReconnected(device: DeviceIdentifier) {
    // The handlers are copied into a list under the lock and run after it is released, so a
    // handler that registers or stops sessions does not change the map while the loop iterates it.
    synchronized(lock) { reconnectHandlers[device]?.values?.toList() }?.let {
      for (handler in it) {
        handler()
      }
    }
  }

  internal fun pauseSession(device: DeviceIdentifier) {
    val channel: SessionChannel
    val sessionId: SessionId
    synchronized(lock) {
      // This is a silent no-op if the device has no session or no channel; the id is read under
      // the lock, but the request is sent outside it.
      val datSession = datSessions[device] ?: return
      channel = channels[device] ?: return
      sessionId = SessionId(datSession.id)
    }
    channel.requestPauseSession(sessionId)
  }

  internal fun reacquireSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { channels[device]?.reacquireSessionLinkLease() }
  }

  internal fun registerMessageHandler(
      device: DeviceIdentifier,
      handler: (TypedBuffer) -> Unit,
      tag: Int,
  ) {
    synchronized(lock) { messageHandlers.getOrPut(device, ::mutableMapOf)[tag] = handler }
  }

  internal fun registerReconnectHandler(
      device: DeviceIdentifier,
      sessionHandle: SessionHandle,
      handler: () -> Unit
  ) {
    synchronized(lock) {
      reconnectHandlers.getOrPut(device, ::mutableMapOf)[sessionHandle] = handler
    }
  }

  internal fun releaseSessionLinkLease(device: DeviceIdentifier) {
    synchronized(lock) { channels[device]?.releaseSessionLinkLease() }
  }

  internal fun resumeSession(device: DeviceIdentifier) {
    val channel: SessionChannel
    val sessionId: SessionId
    synchronized(lock) {
      val datSession = datSessions[device] ?: return
      channel = channels[device] ?: return
      sessionId = SessionId(datSession.id)
    }
    channel.requestResumeSession(sessionId)
  }

  // This is reached only through a handle's stopCallback, which startSession builds.
  private fun stopSession(device: DeviceIdentifier, handle: SessionHandle) {
    val sessionChannel: SessionChannel?
    val sessionId: SessionId
    synchronized(lock) {
      val datSession = datSessions[device] ?: return
      val wasActive = datSession.removeCapabilitySession(handle)

      // The handle's reconnect handler is dropped even when the session stays active, and an
      // emptied per-device map is removed with it.
      reconnectHandlers[device]?.let {
        it -= handle
        if (it.isEmpty()) {
          reconnectHandlers -= device
        }
      }

      // The channel is torn down only when removeCapabilitySession returns true; otherwise other
      // handles keep using it.
      if (!wasActive) return
      sessionChannel = channels[device]
      sessionId = SessionId(datSession.id)
      // The channel is removed before requestStopSession runs, so a later onSessionClosed finds a
      // different entry or none and changes nothing.
      channels -= device
    }
    sessionChannel?.requestStopSession(sessionId)
  }

  fun startSession(
      device: DeviceIdentifier,
      onSessionStopped: () -> Unit = {},
      heartbeatListener: ((HeartbeatEvent) -> Unit)? = null
  ): SessionHandle {
    val handle: SessionHandle
    val sessionId: SessionId
    val channel: SessionChannel
    synchronized(lock) {
      // A device with no metadata gives null here and is then treated as incompatible.
      val compatibility = deviceManager.getDeviceMetadata(device)?.compatibility
      val datSession = getOrMakeSession(device)
      handle =
          SessionHandle(
              state = datSession.state,
              errors = datSession.errors,
              stopCallback = { handle ->
                stopSession(device, handle)
                onSessionStopped()
              },
          )

      // If addCapabilitySession returns false, the handle is returned without a new id or a start
      // request.
      if (!datSession.addCapabilitySession(handle)) return handle
      datSession.resetSessionId(idGenerator(device))
      // An incompatible device still keeps the handle added above, so calling stop on it still
      // goes through stopSession.
      if (compatibility != DeviceCompatibility.COMPATIBLE) {
        Logger.log(
            TAG,
            "DATSession: startSession: Device is incompatible. Could not start Session.",
        )
        return handle
      }

      channel =
          channels.getOrPut(device) {
            // Lets onSessionClosed tell whether the stored channel is still this one
            lateinit var self: SessionChannel
            SessionChannel(
                    deviceManager = deviceManager,
                    deviceIdentifier = device,
                    datSession = datSession,
                    onMessageReceived = { typedBuffer ->
                      synchronized(lock) {
                        // The handler runs while the lock is held, so it blocks every other
                        // SessionManager call until it returns.
                        val handler = messageHandlers[device]?.get(typedBuffer.type)
                        if (handler != null) {
                          handler.invoke(typedBuffer)
                        }
                      }
                    },
                    onSessionReconnected = { notifySessionReconnected(device) },
                    onSessionClosed = {
                      synchronized(lock) {
                        // The identity check keeps a close from a replaced channel from removing
                        // the channel that now serves the device.
                        if (channels[device] === self) {
                          channels -= device
                          reconnectHandlers -= device
                        }
                      }
                    },
                    onHeartbeatEvent = heartbeatListener,
                )
                .also { self = it }
          }
      sessionId = SessionId(datSession.id)
    }

    // The start request is made outside the lock, using the id captured inside it.
    channel.requestStartSession(
        sessionId,
        device.identifier,
        appId,
        isDevMode(),
        metaAppId,
    )

    return handle
  }

  companion object {
    /**
     * Delegates to the shared instance held by Wearables, so callers need no SessionManager
     * reference.
     */
    fun startSession(
        device: DeviceIdentifier,
        onSessionStopped: () -> Unit = {},
        heartbeatListener: ((HeartbeatEvent) -> Unit)? = null,
    ) = Wearables.sessionManager.startSession(device, onSessionStopped, heartbeatListener)

    private const val TAG = "DAT:CORE:SessionManager"
  }
}
