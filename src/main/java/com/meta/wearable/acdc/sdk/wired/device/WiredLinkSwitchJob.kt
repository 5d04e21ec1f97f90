/*
 * Decides which of three wired links, LOW, MEDIUM or HIGH, carries the main connection, reacting
 * to each link's setup result and lease flag. A coroutine started at construction combines the six
 * state flows into one LinkSwitchInfo snapshot and passes it through an ordered chain of rules:
 * upgrades first, then downgrades, then resets of READY links left without a MAIN link, then
 * teardowns of links without leases. switchLink moves the main connection through a cached
 * PipelineLinkManager and writes the new MAIN and READY results back into the same flows, which
 * produces the next snapshot. tearDownLink clears a flow and closes its socket.
 */
package com.meta.wearable.acdc.sdk.wired.device

import android.annotation.SuppressLint
import com.facebook.wearable.datax.Connection
import app.result.Outcome as Result
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.analytics.api.ACDCLinkConnectionEvent
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.api.LinkedDeviceMetadata
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.device.common.LinkSetupResult
import com.meta.wearable.acdc.sdk.device.common.LinkStateWithReason
import com.meta.wearable.acdc.sdk.device.common.unlockSafely
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.log.linkstate.AuxiliaryLinkState
import com.meta.wearable.acdc.sdk.log.linkstate.LinkStateLogger
import com.meta.wearable.acdc.sdk.state.TransportEvent
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import linkmanager.LinkManager
import com.oculus.atc.EndLinkSetup.TargetState as LinkTargetState
import logging.AbstractLogEntry
import linkswitch.PipelineLinkManager
import transport.LinkPipeline

/**
 * Each link has four inputs: a setup-result flow, an event flow, a lease flag and a mutex.
 * mainLink records which link is main and is written only after a successful switch. The value
 * returned by onLinkStateChanged is never used here.
 */
@SuppressLint("NewApi")
internal class WiredLinkSwitchJob(
    private val tagPrefix: String,
    private val deviceMetadata: LinkedDeviceMetadata,
    private val lowLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val lowEventFlow: MutableSharedFlow<TransportEvent>,
    private val activeLowLinkLeaseFlow: StateFlow<Boolean>,
    private val lowConnectionMutex: Mutex,
    private val mediumLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val mediumEventFlow: MutableSharedFlow<TransportEvent>,
    private val activeMediumLinkLeaseFlow: MutableStateFlow<Boolean>,
    private val mediumConnectionMutex: Mutex,
    private val highLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val highEventFlow: MutableSharedFlow<TransportEvent>,
    private val activeHighLinkLeaseFlow: MutableStateFlow<Boolean>,
    private val highConnectionMutex: Mutex,
    private val mainLink: AtomicReference<LinkState>,
    private val mainPipeline: LinkPipeline,
    private val mainConnection: Connection,
    coroutineScope: CoroutineScope,
    private val onLinkStateChanged: (LinkStateWithReason) -> LinkStateWithReason,
    private val linkStateLogger: LinkStateLogger,
    private val eventLogger: ACDCEventLogger,
    private val tearDownMainConnection: (reason: ACDCReason) -> Unit,
) : Subscription {
  private val TAG =
      "${tagPrefix}: WiredLinkSwitchJob"
  /**
   * Ensures that dispose cancels the switching job at most once, even when called repeatedly or
   * from several threads.
   */
  private val disposed = AtomicBoolean(false)
  /**
   * Created lazily by the first switch and reused by every later switch until quitLinkManager
   * clears it.
   */
  private var linkManager: LinkManager? = null
  /**
   * Holds the latest value of all six inputs for one combined emission. Every rule in the chain
   * receives the same instance, and a rule that does not apply passes it on unchanged.
   */
  data class LinkSwitchInfo(
      val lowLinkSetupResult: LinkSetupResult?,
      val mediumLinkSetupResult: LinkSetupResult?,
      val highLinkSetupResult: LinkSetupResult?,
      val activeLowLinkLease: Boolean,
      val activeMediumLinkLease: Boolean,
      val activeHighLinkLease: Boolean
  ) : AbstractLogEntry() {
    // Keeps the superclass's equality instead of a field-wise comparison.
    override fun equals(other: Any?): Boolean = super.equals(other)

    override fun hashCode(): Int = super.hashCode()
  }

  /**
   * Launched as soon as the object is built, so every flow and mutex passed in must be usable by
   * then. All six inputs are StateFlows and always hold a value, so combine emits its first
   * snapshot immediately.
   */
  private val linkSwitchingJob =
      coroutineScope.launch {
        ACDCLog.d(TAG, "Starting link switching job")

        combine(
                lowLinkSetupResultFlow,
                mediumLinkSetupResultFlow,
                highLinkSetupResultFlow,
                activeLowLinkLeaseFlow,
                activeMediumLinkLeaseFlow,
                activeHighLinkLeaseFlow) {
                    lowLinkSetupResult,
                    mediumLinkSetupResult,
                    highLinkSetupResult,
                    activeLowLinkLease,
                    activeMediumLinkLease,
                    activeHighLinkLease ->
                  LinkSwitchInfo(
                      lowLinkSetupResult,
                      mediumLinkSetupResult,
                      highLinkSetupResult,
                      activeLowLinkLease,
                      activeMediumLinkLease,
                      activeHighLinkLease)
                }
            .collect { linkSwitchInfo ->
              ACDCLog.d(TAG, "Link Switch Event: $linkSwitchInfo")

              // Rules that do not match return a failed Result carrying the snapshot, and
              // flatMapError feeds it to the next rule, so at most one action runs per snapshot.
              // Example: low MAIN, high READY, high lease active matches the first rule and
              // switches LOW to HIGH. This is chosen before LOW to MEDIUM even when MEDIUM is also
              // READY and leased.
              upgradeFromLowToHigh(linkSwitchInfo)
                  .flatMapError(::upgradeFromLowToMedium)
                  .flatMapError(::upgradeFromMediumToHigh)
                  .flatMapError(::downgradeFromHighToMedium)
                  .flatMapError(::downgradeFromHighToLow)
                  .flatMapError(::downgradeFromMediumToLow)
                  .flatMapError(::resetDanglingLowReadyLink)
                  .flatMapError(::resetDanglingMediumReadyLink)
                  .flatMapError(::resetDanglingHighReadyLink)
                  .flatMapError(::teardownLowUponNoMoreLowLinkLeases)
                  .flatMapError(::teardownMediumUponNoMoreMediumLinkLeases)
                  .flatMapError(::teardownHighUponNoMoreHighLinkLeases)
              ACDCLog.d(TAG, "Link Switch Event Complete")
            }
        ACDCLog.d(TAG, "Link switching job finished")
      }

  // Combines six flows, passing their latest values to a typed transform.
  @SuppressLint("KotlinGenericsCast")
  private fun <T1, T2, T3, T4, T5, T6, R> combine(
      flow: Flow<T1>,
      flow2: Flow<T2>,
      flow3: Flow<T3>,
      flow4: Flow<T4>,
      flow5: Flow<T5>,
      flow6: Flow<T6>,
      transform: (T1, T2, T3, T4, T5, T6) -> R
  ): Flow<R> =
      kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, flow5, flow6) { values ->
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4,
            values[4] as T5,
            values[5] as T6)
      }

  /**
   * Moves the main connection from LOW to HIGH when LOW is MAIN, HIGH is READY and something holds
   * a HIGH lease. A null result on either side skips the rule.
   */
  private fun upgradeFromLowToHigh(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null || info.highLinkSetupResult == null) {
      return Result(info, false)
    }

    if (info.lowLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.highLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.activeHighLinkLease) {
      switchLink(
          info.lowLinkSetupResult,
          LinkState.LOW,
          lowLinkSetupResultFlow,
          lowEventFlow,
          info.highLinkSetupResult,
          LinkState.HIGH,
          highLinkSetupResultFlow,
          highConnectionMutex,
          highEventFlow)
      // Reports success whether switchLink succeeded or failed, so no later rule runs on this
      // snapshot. A failed switch has already torn down its links inside switchLink.
      return Result(Unit, true)
    }

    return Result(info, false)
  }

  /**
   * Same pattern as LOW to HIGH, but targets MEDIUM. It is reached only when the LOW to HIGH rule
   * did not match.
   */
  private fun upgradeFromLowToMedium(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null || info.mediumLinkSetupResult == null) {
      return Result(info, false)
    }
    if (info.lowLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.mediumLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.activeMediumLinkLease) {
      switchLink(
          info.lowLinkSetupResult,
          LinkState.LOW,
          lowLinkSetupResultFlow,
          lowEventFlow,
          info.mediumLinkSetupResult,
          LinkState.MEDIUM,
          mediumLinkSetupResultFlow,
          mediumConnectionMutex,
          mediumEventFlow)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Upgrades MEDIUM to HIGH when MEDIUM is MAIN, HIGH is READY and HIGH is leased. The LOW field
   * is ignored.
   */
  private fun upgradeFromMediumToHigh(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.mediumLinkSetupResult == null || info.highLinkSetupResult == null) {
      return Result(info, false)
    }
    if (info.mediumLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.highLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.activeHighLinkLease) {
      switchLink(
          info.mediumLinkSetupResult,
          LinkState.MEDIUM,
          mediumLinkSetupResultFlow,
          mediumEventFlow,
          info.highLinkSetupResult,
          LinkState.HIGH,
          highLinkSetupResultFlow,
          highConnectionMutex,
          highEventFlow)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Tears down LOW when it is READY or MAIN and no LOW lease is active. Example: after a LOW to
   * HIGH switch, the next snapshot has low READY, high MAIN and the high lease active. No earlier
   * rule matches it, so if the low lease is gone, LOW is torn down here.
   */
  private fun teardownLowUponNoMoreLowLinkLeases(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null) {
      return Result(info, false)
    }
    if (!info.activeLowLinkLease &&
        (info.lowLinkSetupResult.info.targetState == LinkTargetState.READY ||
            info.lowLinkSetupResult.info.targetState == LinkTargetState.MAIN)) {
      ACDCLog.d(
          TAG,
          "LOW is set to ${info.lowLinkSetupResult.info.targetState} while there are no LOW link leases, tearing down connection")
      tearDownLink(info.lowLinkSetupResult, lowLinkSetupResultFlow, lowConnectionMutex)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Same as the LOW teardown, using MEDIUM's result, lease flag and mutex.
   */
  private fun teardownMediumUponNoMoreMediumLinkLeases(
      info: LinkSwitchInfo
  ): Result<Unit, LinkSwitchInfo> {
    if (info.mediumLinkSetupResult == null) {
      return Result(info, false)
    }

    if (!info.activeMediumLinkLease &&
        (info.mediumLinkSetupResult.info.targetState == LinkTargetState.READY ||
            info.mediumLinkSetupResult.info.targetState == LinkTargetState.MAIN)) {
      ACDCLog.d(
          TAG,
          "MEDIUM is set to ${info.mediumLinkSetupResult.info.targetState} while there are no MEDIUM link leases, tearing down connection")
      tearDownLink(info.mediumLinkSetupResult, mediumLinkSetupResultFlow, mediumConnectionMutex)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Same as the LOW teardown, using HIGH's result, lease flag and mutex.
   */
  private fun teardownHighUponNoMoreHighLinkLeases(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.highLinkSetupResult == null) {
      return Result(info, false)
    }

    if (!info.activeHighLinkLease &&
        (info.highLinkSetupResult.info.targetState == LinkTargetState.READY ||
            info.highLinkSetupResult.info.targetState == LinkTargetState.MAIN)) {
      ACDCLog.d(
          TAG,
          "High is set to ${info.highLinkSetupResult.info.targetState} while there are no High link leases, tearing down connection")
      tearDownLink(info.highLinkSetupResult, highLinkSetupResultFlow, highConnectionMutex)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Moves main from HIGH back to LOW once HIGH's lease is gone and LOW is READY and leased. On a
   * successful switch, the now-READY HIGH link is torn down right away.
   */
  private fun downgradeFromHighToLow(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null || info.highLinkSetupResult == null) {
      return Result(info, false)
    }

    // Also requires no MEDIUM lease unless no MEDIUM link is READY. With a MEDIUM lease and a READY
    // MEDIUM link, downgradeFromHighToMedium runs earlier in the chain and handles the case instead.
    if (info.lowLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.highLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.activeLowLinkLease &&
        (!info.activeMediumLinkLease ||
            info.mediumLinkSetupResult?.info?.targetState != LinkTargetState.READY) &&
        !info.activeHighLinkLease) {
      // The argument roles are reversed compared with the upgrades: HIGH is the start link and LOW
      // is the target.
      switchLink(
              info.highLinkSetupResult,
              LinkState.HIGH,
              highLinkSetupResultFlow,
              highEventFlow,
              info.lowLinkSetupResult,
              LinkState.LOW,
              lowLinkSetupResultFlow,
              lowConnectionMutex,
              lowEventFlow)
          .ifSuccess { (readyLinkSetupResult, _) ->
            tearDownLink(readyLinkSetupResult, highLinkSetupResultFlow, highConnectionMutex)
          }
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Runs before the HIGH to LOW rule in the chain, so when both MEDIUM and LOW are READY and
   * leased, MEDIUM wins.
   */
  private fun downgradeFromHighToMedium(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.mediumLinkSetupResult == null || info.highLinkSetupResult == null) {
      return Result(info, false)
    }

    if (info.mediumLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.highLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.activeMediumLinkLease &&
        !info.activeHighLinkLease) {
      switchLink(
              info.highLinkSetupResult,
              LinkState.HIGH,
              highLinkSetupResultFlow,
              highEventFlow,
              info.mediumLinkSetupResult,
              LinkState.MEDIUM,
              mediumLinkSetupResultFlow,
              mediumConnectionMutex,
              mediumEventFlow)
          .ifSuccess { (readyLinkSetupResult, _) ->
            tearDownLink(readyLinkSetupResult, highLinkSetupResultFlow, highConnectionMutex)
          }
      return Result(Unit, true)
    }

    return Result(info, false)
  }

  /**
   * Applies only while no HIGH setup result exists at all. With any HIGH result present, this
   * snapshot is left to the other rules.
   */
  private fun downgradeFromMediumToLow(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null ||
        info.mediumLinkSetupResult == null ||
        info.highLinkSetupResult != null) {
      return Result(info, false)
    }

    if (info.lowLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.mediumLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
        info.activeLowLinkLease &&
        !info.activeMediumLinkLease) {
      switchLink(
              info.mediumLinkSetupResult,
              LinkState.MEDIUM,
              mediumLinkSetupResultFlow,
              mediumEventFlow,
              info.lowLinkSetupResult,
              LinkState.LOW,
              lowLinkSetupResultFlow,
              lowConnectionMutex,
              lowEventFlow)
          .ifSuccess { (readyLinkSetupResult, _) ->
            tearDownLink(readyLinkSetupResult, mediumLinkSetupResultFlow, mediumConnectionMutex)
          }
      return Result(Unit, true)
    }

    return Result(info, false)
  }

  /**
   * Handles a LOW link that is READY while neither MEDIUM nor HIGH is MAIN, meaning nothing holds
   * the main connection. Example: low READY, medium null, high null. LOW is torn down and
   * UNCERTAIN_CONNECTION is emitted on its event flow.
   */
  private fun resetDanglingLowReadyLink(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.lowLinkSetupResult == null) {
      return Result(info, false)
    }
    if (info.lowLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.mediumLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
        info.highLinkSetupResult?.info?.targetState != LinkTargetState.MAIN) {
      ACDCLog.d(TAG, "Main link was severed unexpectedly and LOW was READY, so resetting LOW")
      tearDownLink(info.lowLinkSetupResult, lowLinkSetupResultFlow, lowConnectionMutex)
      // Emitted after the flow is cleared and the socket is closed, so listeners see the event
      // once the link is already gone.
      lowEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Resets a READY MEDIUM link when neither LOW nor HIGH is MAIN. A null LOW or HIGH result counts
   * as "not MAIN".
   */
  private fun resetDanglingMediumReadyLink(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.mediumLinkSetupResult == null) {
      return Result(info, false)
    }
    if (info.lowLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
        info.mediumLinkSetupResult.info.targetState == LinkTargetState.READY &&
        info.highLinkSetupResult?.info?.targetState != LinkTargetState.MAIN) {
      ACDCLog.d(TAG, "Main link was severed unexpectedly and MEDIUM was READY, so resetting MEDIUM")
      tearDownLink(info.mediumLinkSetupResult, mediumLinkSetupResultFlow, mediumConnectionMutex)
      mediumEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Resets a READY HIGH link when neither LOW nor MEDIUM is MAIN.
   */
  private fun resetDanglingHighReadyLink(info: LinkSwitchInfo): Result<Unit, LinkSwitchInfo> {
    if (info.highLinkSetupResult == null) {
      return Result(info, false)
    }
    if (info.lowLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
        info.mediumLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
        info.highLinkSetupResult.info.targetState == LinkTargetState.READY) {
      ACDCLog.d(TAG, "Main link was severed unexpectedly and High was READY, so resetting High")
      tearDownLink(info.highLinkSetupResult, highLinkSetupResultFlow, highConnectionMutex)
      highEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      return Result(Unit, true)
    }
    return Result(info, false)
  }

  /**
   * Connects the target link's socket through the link manager and blocks until the result
   * arrives. On success it swaps the roles: the target becomes MAIN and the start becomes READY in
   * their flows. On failure it tears down the target and the main connection. Either way it
   * returns the failure or the pair (ready, main).
   */
  private fun switchLink(
      startLinkSetupResult: LinkSetupResult,
      startLink: LinkState,
      startLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
      startEventFlow: MutableSharedFlow<TransportEvent>,
      targetLinkSetupResult: LinkSetupResult,
      targetLink: LinkState,
      targetLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
      targetConnectionMutex: Mutex,
      targetEventFlow: MutableSharedFlow<TransportEvent>
  ): Result<Pair<LinkSetupResult, LinkSetupResult>, Throwable> {
    ACDCLog.d(TAG, "Switching from $startLink to $targetLink")

    // A single session id ties together the start event and the failure or success event of one
    // switch attempt.
    val sessionId = UUID.randomUUID()

    // Event type sent with every event of this attempt. It is chosen only by the target link:
    // MEDIUM gives 1, HIGH gives 2, anything else gives 0.
    val type =
        when (targetLink) {
          LinkState.MEDIUM -> 1
          LinkState.HIGH -> 2
          else -> 0
        }

    val fromSocket = startLinkSetupResult.link
    val toSocket = targetLinkSetupResult.link

    // A cached manager is reused as is, so only the first switch after creation, or after
    // quitLinkManager, binds its fromSocket.
    val linkManager =
        linkManager
            ?: PipelineLinkManager(fromSocket, mainConnection, mainPipeline)
                .apply {
                  listener = { switchEvent -> ACDCLog.d(TAG, "Switch event: $switchEvent") }
                }
                .also { linkManager = it }

    eventLogger.logLinkSwitchStart(
        ACDCLinkConnectionEvent(
            sessionId,
            System.currentTimeMillis(),
            deviceMetadata.deviceUUID,
            deviceMetadata.deviceType,
            type,
            null,
            "Switching links from ${startLink.name} to ${targetLink.name}"))

    // Runs on the collector coroutine and blocks it until connect's result is available or fails.
    // LINK_SWITCH_TIMEOUT_MS is passed to connect. Any exception thrown by connect or get becomes
    // the failure handled below.
    val result = runCatching {
      linkManager
          .connect(toSocket, targetLinkSetupResult.info.rollover, LINK_SWITCH_TIMEOUT_MS)
          .get()
    }

    result.exceptionOrNull()?.let {
      ACDCLog.e(
          TAG,
          "Failed to switch from $startLink to $targetLink link, tearing down both links and scheduling reconnections",
          it)

      // Picks one reason code per start link. For a start link that is not LOW, MEDIUM or HIGH,
      // the reason is null and the function returns the failure at once, without logging the
      // failure event or tearing anything down.
      val reason =
          when (startLink) {
            LinkState.LOW ->
                ACDCReason(
                    1058,
                    "Link switching from $startLink to $targetLink failed so the main connection is in an unrecoverable state. So tearing down the L2CAP which is the main connection: ${it.message}",
                    ACDCReasonType.REGRETTABLE_ERROR)
            LinkState.MEDIUM ->
                ACDCReason(
                    1059,
                    "Link switching from $startLink to $targetLink failed so the main connection is in an unrecoverable state. So tearing down the RFCOMM which is the main connection: ${it.message}",
                    ACDCReasonType.REGRETTABLE_ERROR)
            LinkState.HIGH ->
                ACDCReason(
                    1060,
                    "Link switching from $startLink to $targetLink failed so the main connection is in an unrecoverable state. So tearing down the High which is the main connection: ${it.message}",
                    ACDCReasonType.REGRETTABLE_ERROR)
            else -> {
              ACDCLog.e(
                  TAG,
                  "Link switching failed, but the start link state is $startLink, which shouldn't be possible...")
              null
            }
          } ?: return Result(it, false)
      eventLogger.logLinkSwitchFailure(
          ACDCLinkConnectionEvent(
              sessionId,
              System.currentTimeMillis(),
              deviceMetadata.deviceUUID,
              deviceMetadata.deviceType,
              type,
              reason.resultCode,
              reason.resultMessage))
      // Uses the target's pre-switch result, which is READY. Its flow is cleared and its mutex is
      // released.
      tearDownLink(targetLinkSetupResult, targetLinkSetupResultFlow, targetConnectionMutex)
      // Only the start socket is closed. The start flow keeps its MAIN result and its mutex is not
      // touched here.
      startLinkSetupResult.socket.close()
      tearDownMainConnection(reason)
      // Both event flows get UNCERTAIN_CONNECTION after the teardown. The return value of tryEmit
      // is not checked.
      targetEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      startEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      return Result(it, false)
    }

    // Cannot throw here, because the failure case has already returned above.
    val linkSocket = result.getOrThrow()
    ACDCLog.d(
        TAG,
        "Successfully switched from $startLink to $targetLink link $linkSocket",
    )
    // Retries only while the main link still holds the start link.
    while (!mainLink.compareAndSet(startLink, targetLink)) {
      // When compareAndSet fails because another writer changed mainLink away from startLink, the
      // loop exits and that writer's value is kept.
      if (mainLink.get() != startLink) {
        break
      }
    }
    // Gives each of the six supported start and target pairs its own reason code, used in the
    // success event, the state change and both auxiliary log entries.
    val integer: Int =
        when {
          startLink == LinkState.LOW && targetLink == LinkState.MEDIUM -> 1051
          startLink == LinkState.LOW && targetLink == LinkState.HIGH -> 1052
          startLink == LinkState.MEDIUM && targetLink == LinkState.HIGH -> 1053
          startLink == LinkState.MEDIUM && targetLink == LinkState.LOW -> 1054
          startLink == LinkState.HIGH && targetLink == LinkState.MEDIUM -> 1055
          startLink == LinkState.HIGH && targetLink == LinkState.LOW -> 1056
          else -> {
            val e =
                RuntimeException("Unsupported link switch combination [start=$startLink, target=$targetLink]")
            // Returned after connect has already succeeded and mainLink may already be updated,
            // but before any success logging or flow update.
            return Result(e, false)
          }
        }

    eventLogger.logLinkSwitchSuccess(
        ACDCLinkConnectionEvent(
            sessionId,
            System.currentTimeMillis(),
            deviceMetadata.deviceUUID,
            deviceMetadata.deviceType,
            type,
            integer,
            "Successfully switched from ${startLink.name} to ${targetLink.name} link"))

    // Reports the new link state before the setup-result flows are rewritten below.
    onLinkStateChanged(
        LinkStateWithReason(
            targetLink,
            ACDCReason(
                integer,
                "The device is connected over $targetLink after switching from $startLink.",
                ACDCReasonType.NORMAL)))

    // Copies the target's info with the role changed to MAIN and keeps its link and socket.
    // Writing it to the flow gives the collector a new snapshot to evaluate.
    val mainLinkSetupResult =
        LinkSetupResult(
            info = targetLinkSetupResult.info.copy(targetState = LinkTargetState.MAIN),
            link = toSocket,
            socket = targetLinkSetupResult.socket)
    targetLinkSetupResultFlow.value = mainLinkSetupResult
    // Marks the former main link as READY. The next snapshot then lets the downgrade or
    // lease-teardown rules decide whether it stays open.
    val readyLinkSetupResult =
        LinkSetupResult(
            info = startLinkSetupResult.info.copy(targetState = LinkTargetState.READY),
            link = fromSocket,
            socket = startLinkSetupResult.socket)
    startLinkSetupResultFlow.value = readyLinkSetupResult

    linkStateLogger.logAuxiliaryLinkState(
        startLink,
        AuxiliaryLinkState.READY,
        ACDCReason(
            integer,
            "Link switched from ${startLink} to ${targetLink}",
            ACDCReasonType.NORMAL))
    linkStateLogger.logAuxiliaryLinkState(
        targetLink,
        AuxiliaryLinkState.MAIN,
        ACDCReason(integer, "Link switched from ${startLink} to ${targetLink}", ACDCReasonType.NORMAL))

    // The pair is ordered (ready, main). The downgrade rules rely on this order when they
    // destructure it to tear down the first element.
    return Result(Pair(readyLinkSetupResult, mainLinkSetupResult), true)
  }

  /**
   * Returns true only for the call that actually cancels the job. Later calls return false and do
   * nothing.
   */
  override fun dispose(): Boolean {
    val result = disposed.compareAndSet(false, true)
    if (result) {
      linkSwitchingJob.cancel()
    }
    return result
  }

  /**
   * Closes the cached manager if there is one. The next switchLink then builds a fresh one.
   */
  fun quitLinkManager() {
    // The next switch creates a new PipelineLinkManager bound to that switch's start socket.
    linkManager?.close()
    linkManager = null
  }

  /**
   * Clears the link's flow before closing its socket, so the collector's next snapshot no longer
   * sees this link.
   */
  private fun tearDownLink(
      linkSetupResult: LinkSetupResult,
      linkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
      connectionMutex: Mutex
  ) {
    linkSetupResultFlow.value = null
    linkSetupResult.socket.close()
    // The mutex is unlocked only when the link being torn down was READY. A MAIN link's mutex is
    // left as it is.
    if (linkSetupResult.info.targetState == LinkTargetState.READY) {
      connectionMutex.unlockSafely()
    }
  }

  companion object {
    /**
     * Ten seconds, which is 10000 ms, passed to every connect call.
     */
    private val LINK_SWITCH_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10)
  }
}
