package com.meta.wearable.acdc.sdk.fake

import com.facebook.wearable.datax.Connection
import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.util.IOScheduler
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LeaseState
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.device.common.LinkStateWithReason
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import com.meta.wearable.acdc.sdk.subscription.LinkLease
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/**
 * Simulates the physical device-to-wearable hardware connection and integrates fake connection /
 * state-specific behaviors into our ACDC SDK model.
 */
internal class FakeLinkedDeviceImpl(
    deviceName: String,
    vendorId: Int,
    private val autoAdvanceDataXPackets: Boolean,
) : FakeLinkedDevice {
  companion object {
    private const val TAG = "FakeLinkedDeviceImpl"
  }

  /**
   * The metadata for this device.
   */
  private val linkedMetadata =
      LinkedDeviceMetadata(deviceName, vendorId, UUID.randomUUID(), ByteArray(16).also { Random.nextBytes(it) })

  private var connectLow = false
  private var connectMedium = false
  private var connectHigh = false

  private val disposed = AtomicBoolean(false)

  internal val lock = Any()

  /** Held while messages are taken from the queue and delivered, by the scheduler and by manual advances. */
  private val deliveryLock = Any()

  @Volatile
  private var latestLinkState: LinkStateWithReason =
      LinkStateWithReason(LinkState.DISCONNECTED, ACDCReason(1000, "The initial link state upon MetaWearable creation in ACDC.", ACDCReasonType.NORMAL))
  private val stateMonitors = mutableListOf<(LinkState, ACDCReason) -> Unit>()
  private val linkLeases = mutableMapOf<UUID, LinkLease>()

  /** Queue for storing messages with timestamps to ensure ordering */
  private val messageQueue = LinkedBlockingQueue<QueuedMessage>()

  /** Scheduler for batched message processing */
  private val ioScheduler = IOScheduler.duplex()

  /** Flag to prevent multiple concurrent processing tasks */
  private val processingActive = AtomicBoolean(false)

  /**
   * Data class to hold message with timestamp for proper ordering
   *
   * @param buffer The message data
   * @param isFromPhone true if from phone, false if from wearable
   * @param timestamp When the message was received for ordering
   */
  data class QueuedMessage(
      val buffer: ByteBuffer,
      val isFromPhone: Boolean,
      val timestamp: Long = System.nanoTime(),
  )

  /**
   * Bytes the simulated wearable sends are queued as not-from-phone and later delivered to
   * `connection`, so each side receives what the other sends. Outside LOW, MEDIUM or HIGH the send
   * is refused with InternalError and nothing is queued.
   */
  private val wearableConnection: Connection = Connection { header, buf ->
    if (listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      enqueueMessage(header, buf, false)
      if (autoAdvanceDataXPackets) {
        scheduleMessageProcessing()
      }
      Error.Ok
    } else {
      Error.InternalError
    }
  }

  /**
   * Bytes sent on the phone side are queued as from-phone and later delivered to
   * `simulatedWearableConnection`. Outside LOW, MEDIUM or HIGH the send is refused and dropped.
   */
  private val phoneConnection: Connection = Connection { header, buf ->
    if (listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      enqueueMessage(header, buf, true)
      if (autoAdvanceDataXPackets) {
        scheduleMessageProcessing()
      }
      Error.Ok
    } else {
      Error.InternalError
    }
  }

  override fun getMetadata(): LinkedDeviceMetadata = linkedMetadata

  override fun getSimulatedWearableConnection(): Connection = wearableConnection

  override fun getConnection(): Connection = phoneConnection

  /**
   * Enqueues a message for later processing.
   *
   * @param header Message header buffer
   * @param buf Message data buffer
   * @param fromPhone True if the message is from the phone, false if from the wearable.
   */
  private fun enqueueMessage(header: ByteBuffer, buf: ByteBuffer, fromPhone: Boolean) {
    val combinedBuffer = combineBuffers(header, buf)
    messageQueue.offer(QueuedMessage(combinedBuffer, fromPhone))
  }

  /** Schedules message processing on the IO scheduler, preventing multiple concurrent processing tasks. */
  private fun scheduleMessageProcessing() {
    // Only one processing task is scheduled at a time. The flag is cleared in `finally`, so an
    // exception thrown while processing cannot block later scheduling.
    if (processingActive.compareAndSet(false, true)) {
      ioScheduler.scheduleRead {
        try {
          synchronized(deliveryLock) { processQueuedMessages() }
        } finally {
          processingActive.set(false)
          // A message queued after the loop's last look but before the flag cleared is picked up
          // here; otherwise it would wait for the next send.
          if (!messageQueue.isEmpty() && listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
            scheduleMessageProcessing()
          }
        }
      }
    }
  }

  /** Processes all queued messages using DataX's onReceivedWithInterrupt method. */
  private fun processQueuedMessages() {
    // Processing stops as soon as the link leaves a connected state, and any remaining messages
    // stay queued for later.
    while (!messageQueue.isEmpty() && listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      val message = messageQueue.poll() ?: break
      try {
        if (message.isFromPhone) {
          // These messages go to the wearable -- used to simulate Wearable / Companion App interactivity.
          simulatedWearableConnection.onReceivedWithInterrupt(message.buffer)
        } else {
          // These messages go to the DataX API for processing.
          connection.onReceivedWithInterrupt(message.buffer)
        }
      } catch (e: Exception) {
        // A failing delivery is logged and skipped, so one bad message does not stop the messages
        // behind it.
        ACDCLog.e(TAG, "Error processing message", e)
      }
    }
  }

  /** Combines a header and data buffer into a single buffer. */
  private fun combineBuffers(header: ByteBuffer, buffer: ByteBuffer): ByteBuffer {
    val totalSize = header.remaining() + buffer.remaining()
    val result = ByteBuffer.allocateDirect(totalSize)
    (result.put(header).put(buffer) as Buffer).flip()
    return result
  }

  /** Processes all queued messages from the wearable for simulation purposes. */
  override fun advanceInboundDataXPackets() {
    // The lock stops two manual advances from running at the same time.
    synchronized(deliveryLock) { // Ensure we only process one message at a time
    if (listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      // Process all pending messages from wearable to phone
      processMessagesFromWearable()
    }
  }
  }

  /** Processes all queued messages from the phone for simulation purposes. */
  override fun advanceOutboundDataXPackets() {
    synchronized(deliveryLock) { // Ensure we only process one message at a time
    if (listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      // Process all pending messages from phone to wearable
      processMessagesFromPhone()
    }
  }
  }

  /**
   * Processes queued messages to advance DataX packet transmission. If status is a connected
   * status, processes the queued DataX messages.
   */
  override fun advanceDataXPackets() {
    synchronized(deliveryLock) { // Ensure we only process one message at a time
    if (listOf(LinkState.LOW, LinkState.MEDIUM, LinkState.HIGH).contains(latestLinkState.state)) {
      // Process all pending messages
      processQueuedMessages()
    }
  }
  }

  /**
   * Processes messages from the phone to the wearable.
   */
  private fun processMessagesFromPhone() {
    val phoneMessages = mutableListOf<QueuedMessage>()
    val wearableMessages = mutableListOf<QueuedMessage>()

    // Separate messages
    while (!messageQueue.isEmpty()) {
      val message = messageQueue.poll() ?: continue
      if (message.isFromPhone) {
        phoneMessages.add(message)
      } else {
        wearableMessages.add(message)
      }
    }

    // Queue back non-phone messages
    for (message in wearableMessages) {
      // Messages going the other way are put back and keep their relative order, and only the
      // phone-to-wearable messages are delivered.
      messageQueue.offer(message)
    }

    // Process phone -> wearable messages
    for (message in phoneMessages) {
      try {
        // These messages go to the wearable - used to simulate interactivity.
        simulatedWearableConnection.onReceivedWithInterrupt(message.buffer)
      } catch (e: Exception) {
        ACDCLog.e(TAG, "Error processing phone message", e)
      }
    }
  }

  /**
   * Processes messages from the wearable to the phone.
   */
  private fun processMessagesFromWearable() {
    val phoneMessages = mutableListOf<QueuedMessage>()
    val wearableMessages = mutableListOf<QueuedMessage>()

    // Separate messages
    while (!messageQueue.isEmpty()) {
      val message = messageQueue.poll() ?: continue
      if (message.isFromPhone) {
        phoneMessages.add(message)
      } else {
        wearableMessages.add(message)
      }
    }

    // Queue back non-wearable messages
    for (message in phoneMessages) {
      // Phone messages are put back in their original order, and only the wearable-to-phone
      // messages are delivered.
      messageQueue.offer(message)
    }

    // Process wearable -> phone messages
    for (message in wearableMessages) {
      try {
        // These messages go through the DataX SDK - used to simulate subscription active state.
        connection.onReceivedWithInterrupt(message.buffer)
      } catch (e: Exception) {
        ACDCLog.e(TAG, "Error processing wearable message", e)
      }
    }
  }

  /**
   * Resolves the simulated DeviceLink status based on the active leases and transport flags. This
   * method updates the latest link state and notifies the state monitors if it changes.
   */
  private fun resolveConnection() {
    synchronized(lock) {
      val currentState = latestLinkState.state
      // Lease target states: 0 = low, 1 = medium, 2 = high
      val hasLowTarget = linkLeases.values.any { it.targetState == 0 }
      val hasMediumTarget = linkLeases.values.any { it.targetState == 1 }
      val hasHighTarget = linkLeases.values.any { it.targetState == 2 }

      val connectingReason = ACDCReason(1010, "Simulated connecting", ACDCReasonType.NORMAL)
      val connectedReason = ACDCReason(1016, "Simulated connected", ACDCReasonType.NORMAL)
      val disconnectedReason = ACDCReason(1014, "Socket was simulated to close", ACDCReasonType.NORMAL)

      // Priority is HIGH over MEDIUM over LOW, and a level is reachable only when a lease targets
      // it and its transport flag is set. From DISCONNECTED, monitors see CONNECTING and then the
      // target level within the same call. REMOVED is terminal, and the connecting states are left
      // unchanged.
      when (currentState) {
        LinkState.REMOVED -> {}

        LinkState.DISCONNECTED -> {
          if (hasHighTarget && connectHigh) {
            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
            setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason))
          } else if (hasMediumTarget && connectMedium) {
            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
            setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason))
          } else if (hasLowTarget && connectLow) {
            setLatestLinkState(LinkStateWithReason(LinkState.CONNECTING, connectingReason))
            setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason))
          }
        }

        LinkState.LOW -> {
          if (hasHighTarget && connectHigh) {
            setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason))
          } else if (hasMediumTarget && connectMedium) {
            setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason))
          } else if (!hasLowTarget || !connectLow) {
            // Only disconnect if we would no longer meet our target threshold
            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))
          }
        }

        LinkState.MEDIUM -> {
          if (hasHighTarget && connectHigh) {
            setLatestLinkState(LinkStateWithReason(LinkState.HIGH, connectedReason))
          } else if (hasLowTarget && connectLow && !(hasMediumTarget && connectMedium)) {
            setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason))
          } else if (!hasMediumTarget || !connectMedium) {
            // Only disconnect if we would no longer meet our target threshold
            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))
          }
        }

        LinkState.HIGH -> {
          if (!(hasHighTarget && connectHigh) && hasMediumTarget && connectMedium) {
            setLatestLinkState(LinkStateWithReason(LinkState.MEDIUM, connectedReason))
          } else if (!(hasHighTarget && connectHigh) && hasLowTarget && connectLow) {
            setLatestLinkState(LinkStateWithReason(LinkState.LOW, connectedReason))
          } else if (!hasHighTarget || !connectHigh) {
            // Only disconnect if we would no longer meet our target threshold
            setLatestLinkState(LinkStateWithReason(LinkState.DISCONNECTED, disconnectedReason))
          }
        }

        LinkState.CONNECTING -> {}
        LinkState.CONNECTING_UNSURE -> {}
      }
    }
  }

  /**
   * Monitors are notified only when the state changes, so a new reason with the same state is
   * dropped. They are called on a copy of the list, and the lock is reentrant, so a monitor can
   * unsubscribe from inside its own callback.
   */
  private fun setLatestLinkState(latestLinkState: LinkStateWithReason) {
    synchronized(lock){
      if (this.latestLinkState.state != latestLinkState.state) {
        this.latestLinkState = latestLinkState
        stateMonitors.toList().forEach { monitor -> monitor.invoke(latestLinkState.state, latestLinkState.reason) }
      }
    }
  }

  /**
   * Creates and registers a new link lease.
   *
   * @param targetState The desired link level for the lease: 0 (low), 1 (medium) or 2 (high).
   * @param priority The priority of the lease.
   * @param leaseStateCallback Callback to notify the caller of the lease's state changes.
   * @return A [Subscription] to the newly created lease.
   */
  override fun createLinkLease(
      targetState: Int,
      priority: Int,
      leaseStateCallback: (LeaseState) -> Unit,
  ): Subscription {
    synchronized(lock) {
      // After dispose, a subscription that does nothing is returned, and the callback is never
      // invoked.
      if (disposed.get()) return ConcreteSubscription("linkLeases", { })

      val leaseId = UUID.randomUUID()

      val lease =
          LinkLease(
              leaseId,
              targetState,
              priority,
              leaseStateCallback,
              {
                synchronized(lock) {
                  // `remove` returns null on a repeated release, so the connection is only
                  // re-resolved once per lease.
                  if (linkLeases.remove(leaseId) != null) {
                    resolveConnection()
                  }
                }
              },
          )

      linkLeases[leaseId] = lease
      // The lease reports ACTIVE before resolution runs, so the callback fires before any state
      // monitors do.
      leaseStateCallback(LeaseState.ACTIVE)

      // Re-evaluate the connection status now that a new lease has been added.
      resolveConnection()

      return lease
    }
  }

  /** Runs a transport update under the lock, on the IO scheduler when packets auto-advance. */
  private fun updateTransport(updateState: () -> Unit) {
    // In auto-advance mode the update runs asynchronously, so the new state may not be visible
    // when `simulateX` returns. Otherwise it is applied before returning.
    if (autoAdvanceDataXPackets) {
      ioScheduler.scheduleRead {
        synchronized(lock) {
          updateState()
        }
      }
    } else {
      synchronized(lock) { updateState() }
    }
  }

  /** Releases the link. This sets a terminal `REMOVED` state and cleans up resources. */
  internal fun dispose() {
    if (disposed.compareAndSet(false, true)) {
      // REMOVED is set first, so the following `resolveConnection` does nothing. Both connections
      // then refuse any further sends.
      setLatestLinkState(LinkStateWithReason(LinkState.REMOVED, ACDCReason(3000, "Simulated unpairing device", ACDCReasonType.NORMAL)))
      resolveConnection()
      // Clearing the queue drops undelivered messages, so a later advance has nothing to process.
      messageQueue.clear()
      connection.close()
      simulatedWearableConnection.close()
    }
  }

  /**
   * Gets the current physical link status.
   */
  override fun getState(): LinkState = latestLinkState.state

  /**
   * Registers a callback to be notified when this device's physical link status changes.
   *
   * @return A [Subscription] to the monitor.
   */
  override fun monitorState(linkStateCallback: (LinkState, ACDCReason) -> Unit): Subscription {
    synchronized(lock){
      // After dispose, no monitor is added and the callback is never invoked.
      if (disposed.get()) return ConcreteSubscription("stateMonitors", { })
      stateMonitors.add(linkStateCallback)

      // Send the current status immediately upon subscription.
      linkStateCallback(latestLinkState.state, latestLinkState.reason)

      return ConcreteSubscription("stateMonitors") {
        synchronized(lock) {
          stateMonitors.remove(linkStateCallback)
        }
      }
    }
  }

  /**
   * Sets the "HIGH" transport readiness and triggers a status resolution. If `true`, this simulates
   * the presence of an active HIGH connection.
   */
  override fun simulateHigh(enabled: Boolean) {
    updateTransport {
      connectHigh = enabled
      resolveConnection()
    }
  }

  /**
   * Sets the "LOW" transport readiness and triggers a status resolution. If `true`, this simulates
   * the presence of an LOW advertisement.
   */
  override fun simulateLow(enabled: Boolean) {
    updateTransport {
      connectLow = enabled
      resolveConnection()
    }
  }

  /**
   * Sets the "MEDIUM" transport readiness and triggers a status resolution. If `true`, this
   * simulates the presence of an active MEDIUM connection.
   */
  override fun simulateMedium(enabled: Boolean) {
    updateTransport {
      connectMedium = enabled
      resolveConnection()
    }
  }
}
