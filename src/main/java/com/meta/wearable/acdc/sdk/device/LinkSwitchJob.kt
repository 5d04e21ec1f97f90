/*
 * Keeps the device's main data link on the right transport (BLE as LOW, BTC as MEDIUM, Wi-Fi
 * Direct as HIGH) and manages leases for apps using MWA. Thirteen state flows feed each snapshot:
 * system Bluetooth and Wi-Fi events, each transport's setup result and active-lease flag, the
 * pending MWA create and dispose lists, and a dispose flag. Each snapshot runs through an ordered
 * list of steps, and the first step that acts wins. A step may create or dispose MWA leases,
 * switch the main link through a PipelineLinkManager, or tear a link down. Steps write back into
 * the same flows they read, so each real change yields a new snapshot for the next step. Calling
 * dispose raises a flag, and the job cancels itself only once every link, lease flag and pending
 * dispose list is empty.
 */
package com.meta.wearable.acdc.sdk.device

import android.annotation.SuppressLint
import com.facebook.wearable.datax.Connection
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
import com.meta.wearable.acdc.sdk.state.SystemEvent
import com.meta.wearable.acdc.sdk.state.TransportEvent
import java.net.InetSocketAddress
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
import linkswitch.PipelineLinkManager
import logging.AbstractLogEntry
import app.result.Outcome
import transport.LinkPipeline

/**
 * Each transport comes as a set of four: a setup-result flow, an event flow, an active-lease flag
 * flow and a mutex. A transport's mutex is unlocked only when a link of that transport in the
 * READY target state is torn down. mainLink holds the current main LinkState and is moved by
 * compare-and-set after a successful switch. mwaLeaseLock guards every read and write of the MWA
 * lease lists here, including inside the client's result callbacks.
 */
@SuppressLint("NewApi")
internal class LinkSwitchJob(
    private val tagPrefix: String,
    private val deviceMetadata: LinkedDeviceMetadata,
    val systemBluetoothFlow: StateFlow<SystemEvent>,
    val systemWiFiFlow: StateFlow<SystemEvent>,
    val bleLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val bleEventFlow: MutableSharedFlow<TransportEvent>,
    val activeBleLinkLeaseFlow: StateFlow<Boolean>,
    private val bleConnectionMutex: Mutex,
    val btcLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    private val btcEventFlow: MutableSharedFlow<TransportEvent>,
    val activeBtcLinkLeaseFlow: MutableStateFlow<Boolean>,
    private val btcConnectionMutex: Mutex,
    val wifiDirectLinkSetupResultFlow: MutableStateFlow<LinkSetupResult?>,
    val wifiDirectEventFlow: MutableSharedFlow<TransportEvent>,
    val activeWifiDirectLinkLeaseFlow: MutableStateFlow<Boolean>,
    private val wifiDirectConnectionMutex: Mutex,
    private val mainLink: AtomicReference<LinkState>,
    private val mainPipeline: LinkPipeline,
    private val mainConnection: Connection,
    coroutineScope: CoroutineScope,
    private val onLinkStateChanged: (LinkStateWithReason) -> Unit,
    private val linkStateLogger: LinkStateLogger,
    private val eventLogger: ACDCEventLogger,
    private val mwaLeaseLock: Any,
    private val mwaLinkLeaseClient: MwaLinkLeaseClient,
    val wifiDirectAddressPortFlow: MutableStateFlow<InetSocketAddress?>,
    val mwaWiFiLinkLeasesToCreateFlow: MutableStateFlow<List<MwaLeaseMetadata>>,
    val mwaWiFiLinkLeasesToDisposeFlow: MutableStateFlow<List<MwaLeaseMetadata>>,
    val btcMacAddressFlow: MutableStateFlow<String?>,
    val mwaBtcLinkLeasesToCreateFlow: MutableStateFlow<List<MwaLeaseMetadata>>,
    val mwaBtcLinkLeasesToDisposeFlow: MutableStateFlow<List<MwaLeaseMetadata>>,
    val linkLeaseKeysFlow: StateFlow<Set<UUID>>,
    private val tearDownMainConnection: (ACDCReason) -> Unit,
) : Subscription {
  // Every log line of this class uses this tag, so the caller's prefix appears in each one.
  val TAG = "$tagPrefix: LinkSwitchJob"

  // Created on the first link switch and reused by later switches until quitLinkManager clears it.
  private var linkManager: LinkManager? = null
  // Lets only the first dispose call raise shouldDisposeFlow. The flag is never reset, so a later
  // call returns false even after the job has ended.
  private val disposed = AtomicBoolean(false)
  // This is the thirteenth input to the combined snapshot. dispose sets it to true, and
  // terminateIfJobDisposed sets it back to false after cancelling the job.
  val shouldDisposeFlow = MutableStateFlow(value = false)

  // The job is launched during construction and may read the properties above as it starts. Kotlin
  // initialises properties in declaration order, so these must stay declared before this one.
  private val linkSwitchingJob =
      coroutineScope.launch {
        ACDCLog.d(TAG, "Starting link switching job")
        // All thirteen inputs are StateFlows, so combine can build the first LinkSwitchInfo at
        // once. After that it builds a new one whenever any input's value changes. StateFlows
        // conflate, so fast successive changes may arrive as a single snapshot. ::LinkSwitchInfo
        // receives the values by position, so this flow order must match the constructor's
        // parameter order.
        combine(
                systemBluetoothFlow,
                systemWiFiFlow,
                bleLinkSetupResultFlow,
                btcLinkSetupResultFlow,
                wifiDirectLinkSetupResultFlow,
                activeBleLinkLeaseFlow,
                activeBtcLinkLeaseFlow,
                activeWifiDirectLinkLeaseFlow,
                mwaWiFiLinkLeasesToCreateFlow,
                mwaWiFiLinkLeasesToDisposeFlow,
                mwaBtcLinkLeasesToCreateFlow,
                mwaBtcLinkLeasesToDisposeFlow,
                shouldDisposeFlow,
                ::LinkSwitchInfo,
            )
            .collect { info ->
              // Apply the first step that acts on this snapshot; the rest wait for the next one
              listOf<(LinkSwitchInfo) -> Outcome<Unit, LinkSwitchInfo>>(
                      ::createMwaLeases,
                      ::downgradeFromWiFiDirectToBle,
                      ::downgradeFromBtcToBle,
                      ::upgradeFromBleToBtc,
                      ::upgradeFromBleToWiFiDirect,
                      ::resetDanglingBleReadyLink,
                      ::downgradeFromWiFiDirectToBtc,
                      ::upgradeFromBtcToWiFiDirect,
                      ::resetDanglingBtcReadyLink,
                      ::resetDanglingWiFiDirectReadyLink,
                      ::tearDownBluetoothLinksWhenBluetoothDisabled,
                      ::tearDownWiFiLinksWhenWiFiDisabled,
                      ::teardownBleUponNoMoreLowLinkLeases,
                      ::teardownBtcUponNoMoreMediumLinkLeases,
                      ::teardownWiFiDirectUponNoMoreHighLinkLeases,
                      ::disposeMwaLeases,
                      ::terminateIfJobDisposed,
                  )
                  .any { step ->
                    var handled = false
                    // A step signals "not applicable" by returning a failed Outcome that carries
                    // the snapshot, and `any` then moves on to the next step. A success stops the
                    // loop. Switch steps report success even when the switch itself fails, so a
                    // failed switch is never retried on the same snapshot.
                    step(info).ifSuccess { handled = true }
                    handled
                  }
            }
        ACDCLog.d(TAG, "Link switching job finished")
      }

  /** Combines 13 flows into one, passing their latest values to [transform]. */
  @SuppressLint("KotlinGenericsCast")
  @Suppress("UNCHECKED_CAST")
  private fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> combine(
      flow1: Flow<T1>,
      flow2: Flow<T2>,
      flow3: Flow<T3>,
      flow4: Flow<T4>,
      flow5: Flow<T5>,
      flow6: Flow<T6>,
      flow7: Flow<T7>,
      flow8: Flow<T8>,
      flow9: Flow<T9>,
      flow10: Flow<T10>,
      flow11: Flow<T11>,
      flow12: Flow<T12>,
      flow13: Flow<T13>,
      transform: (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13) -> R,
  ): Flow<R> =
      kotlinx.coroutines.flow.combine(
          flow1,
          flow2,
          flow3,
          flow4,
          flow5,
          flow6,
          flow7,
          flow8,
          flow9,
          flow10,
          flow11,
          flow12,
          flow13,
      ) { values ->
        transform(
            values[0] as T1,
            values[1] as T2,
            values[2] as T3,
            values[3] as T4,
            values[4] as T5,
            values[5] as T6,
            values[6] as T7,
            values[7] as T8,
            values[8] as T9,
            values[9] as T10,
            values[10] as T11,
            values[11] as T12,
            values[12] as T13,
        )
      }

  /** Creates any MWA Wi-Fi leases from apps using MWA that use Wi-Fi Direct. */
  private fun createMwaWiFiLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // JVM monitors are reentrant, so this still works when createMwaLeases already holds
    // mwaLeaseLock. The result callback takes the same lock. If the client calls it on another
    // thread, it waits until this block has finished updating the list.
    return synchronized(mwaLeaseLock) {
      // While Wi-Fi is DISABLED the pending leases stay in the flow untouched and are created once
      // Wi-Fi returns. Any system event other than DISABLED is enough to proceed.
      if (
          state.wifiSystemEvent != SystemEvent.DISABLED &&
              state.mwaWiFiLinkLeasesToCreate.isNotEmpty()
      ) {
        ACDCLog.d(TAG, "Creating ${state.mwaWiFiLinkLeasesToCreate.size} MWA Wi-Fi Direct Link Leases")

        // Each request is sent and its result is only logged. The lease leaves the pending list
        // below whether or not its creation later succeeds.
        state.mwaWiFiLinkLeasesToCreate.forEach { mwaLease ->
          mwaLinkLeaseClient.createMwaWiFiDirectLinkLease(
              mwaLease.attribution,
              mwaLease.leaseId.toString(),
          ) { linkLeaseCreateResult ->
            synchronized(mwaLeaseLock) {
              linkLeaseCreateResult.onSuccess {
                ACDCLog.i(TAG, "[leaseId=${mwaLease.leaseId}] MWA Wi-Fi Direct link lease created")
              }
              linkLeaseCreateResult.onFailure { error ->
                ACDCLog.e(
                    TAG,
                    "[leaseId=${mwaLease.leaseId}] Failed to create MWA Wi-Fi Direct link lease: $error",
                )
              }
            }
          }
        }

        // The list is rebuilt from the flow's current value, not from the snapshot, so leases
        // queued after the snapshot survive. For example, if the flow now holds A, B, C and the
        // snapshot held A and B, only C remains. removeAll drops every entry with a matching
        // leaseId, duplicates included.
        val updatedLeases =
            mwaWiFiLinkLeasesToCreateFlow.value.toMutableList().apply {
              state.mwaWiFiLinkLeasesToCreate.forEach { lease ->
                val removed = removeAll { it.leaseId == lease.leaseId }
                ACDCLog.i(TAG, "[leaseId=${lease.leaseId}] is removed from the flow=$removed")
              }
            }
        // Shrinking the list changes the flow and so triggers a new snapshot. Leases queued
        // meanwhile are handled on a later pass.
        mwaWiFiLinkLeasesToCreateFlow.value = updatedLeases
        // Success here means requests were sent, not that any lease was created.
        Outcome(Unit, success = true)
      } else {
        // The unchanged snapshot is returned as the failure value, which means "not applicable".
        Outcome(state, success = false)
      }
    }
  }

  /** Creates any MWA BTC leases from apps using MWA that use BTC. */
  private fun createMwaBtcLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Same lock and reentrancy as the Wi-Fi variant. Here the gate is the Bluetooth system event.
    return synchronized(mwaLeaseLock) {
      // If Bluetooth is DISABLED, pending BTC leases stay queued until it is back.
      if (
          state.bluetoothSystemEvent != SystemEvent.DISABLED &&
              state.mwaBtcLinkLeasesToCreate.isNotEmpty()
      ) {
        ACDCLog.d(TAG, "Creating ${state.mwaBtcLinkLeasesToCreate.size} MWA BTC Link Leases")

        // These requests are fire-and-forget: each callback only logs, and failures are not
        // re-queued.
        state.mwaBtcLinkLeasesToCreate.forEach { mwaLease ->
          mwaLinkLeaseClient.createMwaBtcLinkLease(
              mwaLease.attribution,
              mwaLease.leaseId.toString(),
          ) { linkLeaseCreateResult ->
            synchronized(mwaLeaseLock) {
              linkLeaseCreateResult.onSuccess {
                ACDCLog.i(TAG, "[leaseId=${mwaLease.leaseId}] MWA BTC link lease created")
              }
              linkLeaseCreateResult.onFailure { error ->
                ACDCLog.e(
                    TAG,
                    "[leaseId=${mwaLease.leaseId}] Failed to create MWA BTC link lease: $error",
                )
              }
            }
          }
        }

        // Only the leaseIds in this snapshot are removed. Entries added to the flow after the
        // snapshot are kept for the next pass.
        val updatedLeases =
            mwaBtcLinkLeasesToCreateFlow.value.toMutableList().apply {
              state.mwaBtcLinkLeasesToCreate.forEach { lease ->
                val removed = removeAll { it.leaseId == lease.leaseId }
                ACDCLog.i(TAG, "[leaseId=${lease.leaseId}] is removed from the flow=$removed")
              }
            }
        // This write starts a new snapshot, in which the list no longer holds these leases, so
        // they are not requested twice.
        mwaBtcLinkLeasesToCreateFlow.value = updatedLeases
        // Reports that this step acted, whatever the callbacks later report.
        Outcome(Unit, success = true)
      } else {
        // Returned when Bluetooth is DISABLED or nothing is queued.
        Outcome(state, success = false)
      }
    }
  }

  /** Creates the pending MWA BTC and Wi-Fi Direct leases. */
  private fun createMwaLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Holding the lock across both calls keeps the two lists from changing between the BTC and
    // Wi-Fi passes.
    return synchronized(mwaLeaseLock) {
      // Both creators run on every call, unlike the step list's short-circuiting `any`. For
      // example, with Bluetooth DISABLED and one Wi-Fi lease queued, the BTC pass fails, the Wi-Fi
      // pass succeeds, and the result is success.
      var anySuccess = false

      createMwaBtcLeases(state).ifSuccess { anySuccess = true }
      createMwaWiFiLeases(state).ifSuccess { anySuccess = true }

      // Fails only when neither transport had anything to create, which lets the later steps in
      // the list run.
      if (anySuccess) {
        Outcome(Unit, success = true)
      } else {
        Outcome(state, success = false)
      }
    }
  }

  /** Disposes of any BTC MWA leases for apps using MWA that use BTC. */
  fun disposeMwaBtcLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Unlike the Wi-Fi variant, this runs whenever the list is non-empty, with no check on system
    // state or on the BTC link.
    return synchronized(mwaLeaseLock) {
      // An empty list means "not applicable", so the step list moves on.
      if (state.mwaBtcLinkLeasesToDispose.isNotEmpty()) {
        ACDCLog.d(TAG, "Disposing ${state.mwaBtcLinkLeasesToDispose.size} MWA BTC Link Leases")

        // Each request's outcome is only logged from its callback, under the same lock.
        state.mwaBtcLinkLeasesToDispose.forEach { mwaLease ->
          mwaLinkLeaseClient.disposeBtcLinkLeaseInMwa(
              mwaLease.attribution,
              mwaLease.leaseId.toString(),
          ) { linkLeaseDisposeResult ->
            synchronized(mwaLeaseLock) {
              linkLeaseDisposeResult.onSuccess {
                ACDCLog.i(TAG, "[leaseId=${mwaLease.leaseId}] MWA BTC link lease disposed")
              }
              linkLeaseDisposeResult.onFailure { error ->
                ACDCLog.e(
                    TAG,
                    "[leaseId=${mwaLease.leaseId}] Failed to dispose MWA BTC link lease: $error",
                )
              }
            }
          }
        }

        // The rebuild starts from the current flow value, so leases queued for disposal after this
        // snapshot are kept.
        val updatedLeases =
            mwaBtcLinkLeasesToDisposeFlow.value.toMutableList().apply {
              state.mwaBtcLinkLeasesToDispose.forEach { toDispose ->
                val removed = removeAll { it.leaseId == toDispose.leaseId }
                ACDCLog.i(TAG, "[leaseId=${toDispose.leaseId}] is removed from the flow=$removed")
              }
            }
        // terminateIfJobDisposed waits for this list to be empty, so the write lets a pending
        // dispose move forward.
        mwaBtcLinkLeasesToDisposeFlow.value = updatedLeases

        // Reports that requests were sent, not that they succeeded.
        Outcome(Unit, success = true)
      } else {
        // Nothing was queued for disposal.
        Outcome(state, success = false)
      }
    }
  }

  /**
   * Disposes of any MWA Wi-Fi leases for apps using MWA that use Wi-Fi Direct, once there is no
   * Wi-Fi Direct link.
   */
  private fun disposeMwaWiFiLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Runs under mwaLeaseLock, which is reentrant when reached from disposeMwaLeases.
    return synchronized(mwaLeaseLock) {
      // Wi-Fi leases wait in the list until the Wi-Fi Direct setup result is null. A link in any
      // state, READY included, holds them back.
      if (state.wifiDirectLinkSetupResult == null && state.mwaWiFiLinkLeasesToDispose.isNotEmpty()) {
        ACDCLog.d(
            TAG,
            "Disposing ${state.mwaWiFiLinkLeasesToDispose.size} MWA Wi-Fi Direct Link Leases",
        )

        // The results are asynchronous and only logged, and a failed disposal is not queued again.
        state.mwaWiFiLinkLeasesToDispose.forEach { mwaLease ->
          mwaLinkLeaseClient.disposeWiFiDirectLinkLeaseInMwa(
              mwaLease.attribution,
              mwaLease.leaseId.toString(),
          ) { linkLeaseDisposeResult ->
            synchronized(mwaLeaseLock) {
              linkLeaseDisposeResult.onSuccess {
                ACDCLog.i(TAG, "[leaseId=${mwaLease.leaseId}] MWA Wi-Fi Direct link lease disposed")
              }
              linkLeaseDisposeResult.onFailure { error ->
                ACDCLog.e(
                    TAG,
                    "[leaseId=${mwaLease.leaseId}] Failed to dispose MWA Wi-Fi Direct link lease: $error",
                )
              }
            }
          }
        }

        // Only the leaseIds in the snapshot are removed from the flow's current list, and matching
        // duplicates go with them.
        val updatedLeases =
            mwaWiFiLinkLeasesToDisposeFlow.value.toMutableList().apply {
              state.mwaWiFiLinkLeasesToDispose.forEach { toDispose ->
                val removed = removeAll { it.leaseId == toDispose.leaseId }
                ACDCLog.i(TAG, "[leaseId=${toDispose.leaseId}] is removed from the flow=$removed")
              }
            }
        // This write produces a new snapshot without these entries, which terminateIfJobDisposed
        // needs before it can finish.
        mwaWiFiLinkLeasesToDisposeFlow.value = updatedLeases

        // Reported as handled regardless of each disposal's later outcome.
        Outcome(Unit, success = true)
      } else {
        // Either a Wi-Fi Direct link still exists or nothing is queued.
        Outcome(state, success = false)
      }
    }
  }

  /** Disposes of the pending MWA BTC and Wi-Fi Direct leases. */
  private fun disposeMwaLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // The lock is held across both calls so the two dispose lists are read consistently.
    return synchronized(mwaLeaseLock) {
      // Both disposers always run, and either one succeeding makes the whole step succeed.
      var anySuccess = false

      disposeMwaBtcLeases(state).ifSuccess { anySuccess = true }
      disposeMwaWiFiLeases(state).ifSuccess { anySuccess = true }

      // This step sits near the end of the list, so it runs only after every switch and teardown
      // step has declined this snapshot.
      if (anySuccess) {
        Outcome(Unit, success = true)
      } else {
        Outcome(state, success = false)
      }
    }
  }

  /** Terminate this job if [dispose] has already been called and everything is torn down. */
  private fun terminateIfJobDisposed(info: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // This is the last step in the list, so it can apply only when no earlier step acts on the
    // snapshot.
    return when {
      // All conditions must hold at once: dispose was requested, no transport has a setup result,
      // no lease flag is active, and both MWA dispose lists are empty. Pending MWA create lists
      // are not checked.
      info.shouldDispose &&
          info.bleLinkSetupResult == null &&
          info.btcLinkSetupResult == null &&
          info.wifiDirectLinkSetupResult == null &&
          !info.activeBleLinkLease &&
          !info.activeBtcLinkLease &&
          !info.activeWifiDirectLinkLease &&
          info.mwaBtcLinkLeasesToDispose.isEmpty() &&
          info.mwaWiFiLinkLeasesToDispose.isEmpty() -> {
        ACDCLog.i(TAG, "Successfully disposed of all link leases, cancelling job...")
        // The job is cancelled from inside its own collector. Cancellation takes effect at the
        // collector's next suspension point, after this step returns.
        linkSwitchingJob.cancel()
        // Clears the flag so that the final snapshot no longer asks for disposal. The disposed
        // guard stays true.
        shouldDisposeFlow.value = false
        Outcome(Unit, success = true)
      }
      else -> Outcome(info, success = false)
    }
  }

  /** When Bluetooth is disabled, tears down the BLE and BTC links that still have active leases. */
  private fun tearDownBluetoothLinksWhenBluetoothDisabled(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Only links that still have an active lease are torn down here. A link without a lease is
    // handled later by teardownBleUponNoMoreLowLinkLeases or
    // teardownBtcUponNoMoreMediumLinkLeases.
    return if (state.bluetoothSystemEvent == SystemEvent.DISABLED) {
      // A BLE link counts only when it has a setup result and an active lease. Otherwise the value
      // is null and BLE is left alone.
      val danglingBleVar =
          if (state.activeBleLinkLease && state.bleLinkSetupResult != null) {
            state.bleLinkSetupResult
          } else {
            null
          }

      // The same rule applies to BTC, and it is checked independently of BLE.
      val danglingBtcVar =
          if (state.activeBtcLinkLease && state.btcLinkSetupResult != null) {
            state.btcLinkSetupResult
          } else {
            null
          }

      // BLE is torn down before BTC. Each teardown clears its own flow, so each produces its own
      // later snapshot.
      danglingBleVar?.tearDownLink(bleLinkSetupResultFlow, bleConnectionMutex)
      danglingBtcVar?.tearDownLink(btcLinkSetupResultFlow, btcConnectionMutex)

      // Succeeds if either link was torn down. If Bluetooth is DISABLED but no link qualifies,
      // later steps still get their turn.
      if (danglingBtcVar != null || danglingBleVar != null) {
        Outcome(Unit, success = true)
      } else {
        Outcome(state, success = false)
      }
    } else {
      Outcome(state, success = false)
    }
  }

  /** When Wi-Fi is disabled, tears down the Wi-Fi Direct link if it still has an active lease. */
  private fun tearDownWiFiLinksWhenWiFiDisabled(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Mirrors the Bluetooth step for the single Wi-Fi transport.
    return if (state.wifiSystemEvent == SystemEvent.DISABLED) {
      // Only a Wi-Fi Direct link that has both a setup result and an active lease is torn down.
      val danglingWiFiDirectVar =
          if (state.activeWifiDirectLinkLease && state.wifiDirectLinkSetupResult != null) {
            state.wifiDirectLinkSetupResult
          } else {
            null
          }

      // Clears the Wi-Fi Direct flow and closes its socket. The mutex is unlocked only if the link
      // was READY.
      danglingWiFiDirectVar?.tearDownLink(
          wifiDirectLinkSetupResultFlow,
          wifiDirectConnectionMutex,
      )

      // If Wi-Fi is DISABLED but nothing qualifies, the step declines.
      if (danglingWiFiDirectVar != null) {
        Outcome(Unit, success = true)
      } else {
        Outcome(state, success = false)
      }
    } else {
      Outcome(state, success = false)
    }
  }

  /**
   * If all LOW link leases are removed but BLE is the main link or in a READY state, tear down the
   * BLE connection since we are no longer using it.
   */
  private fun teardownBleUponNoMoreLowLinkLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return when {
      // Reached only after every switch and reset step has declined. A MAIN BLE link without a
      // lease is torn down here too, and because it was MAIN rather than READY, its mutex stays
      // locked.
      state.bleLinkSetupResult != null &&
          !state.activeBleLinkLease &&
          (state.bleLinkSetupResult.info.targetState == LinkTargetState.READY ||
              state.bleLinkSetupResult.info.targetState == LinkTargetState.MAIN) -> {
        ACDCLog.d(
            TAG,
            "BLE is set to ${state.bleLinkSetupResult.info.targetState} while there are no BLE link leases, tearing down connection",
        )
        // Nulling bleLinkSetupResultFlow yields a new snapshot in which this step no longer
        // applies.
        state.bleLinkSetupResult.tearDownLink(bleLinkSetupResultFlow, bleConnectionMutex)
        Outcome(Unit, success = true)
      }
      else -> Outcome(state, success = false)
    }
  }

  /**
   * If all MEDIUM link leases are removed but BTC is the main link or in a READY state, tear down
   * the BTC connection since we are no longer using it.
   */
  private fun teardownBtcUponNoMoreMediumLinkLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return when {
      // The same rule applies to BTC. A READY link releases btcConnectionMutex on teardown, while
      // a MAIN link keeps it held.
      state.btcLinkSetupResult != null &&
          !state.activeBtcLinkLease &&
          (state.btcLinkSetupResult.info.targetState == LinkTargetState.READY ||
              state.btcLinkSetupResult.info.targetState == LinkTargetState.MAIN) -> {
        ACDCLog.d(
            TAG,
            "BTC is set to ${state.btcLinkSetupResult.info.targetState} while there are no BTC link leases, tearing down connection",
        )
        // Clears the BTC flow, which changes the next snapshot.
        state.btcLinkSetupResult.tearDownLink(btcLinkSetupResultFlow, btcConnectionMutex)
        Outcome(Unit, success = true)
      }
      else -> Outcome(state, success = false)
    }
  }

  /**
   * If all HIGH link leases are removed but Wi-Fi Direct is the main link or in a READY state, tear
   * down the Wi-Fi Direct connection since we are no longer using it.
   */
  private fun teardownWiFiDirectUponNoMoreHighLinkLeases(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return when {
      // Wi-Fi Direct with no active lease is torn down whether it is READY or MAIN.
      state.wifiDirectLinkSetupResult != null &&
          !state.activeWifiDirectLinkLease &&
          (state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.READY ||
              state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.MAIN) -> {
        ACDCLog.d(
            TAG,
            "Wi-Fi Direct is set to ${state.wifiDirectLinkSetupResult.info.targetState} while there are no Wi-Fi Direct link leases, tearing down connection",
        )
        // The Wi-Fi Direct mutex is unlocked only for a READY link.
        state.wifiDirectLinkSetupResult.tearDownLink(
            wifiDirectLinkSetupResultFlow,
            wifiDirectConnectionMutex,
        )
        Outcome(Unit, success = true)
      }
      else -> Outcome(state, success = false)
    }
  }

  // Promotes a READY, leased BTC link over a BLE main link, and BLE stays as READY. Because this
  // comes before upgradeFromBleToWiFiDirect, BLE main with both BTC and Wi-Fi Direct READY and
  // leased moves to BTC first. On the next snapshot BTC is MAIN and BLE READY, so
  // resetDanglingBleReadyLink and downgradeFromWiFiDirectToBtc decline, and
  // upgradeFromBtcToWiFiDirect makes the second hop.
  private fun upgradeFromBleToBtc(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult != null &&
            state.btcLinkSetupResult != null &&
            state.bleLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.btcLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.activeBtcLinkLease
    ) {
      // The step reports success whatever switchLink returns. On failure, switchLink has already
      // torn down the links and the main connection.
      state.bleLinkSetupResult.switchLink(
          LinkState.LOW,
          bleLinkSetupResultFlow,
          bleEventFlow,
          state.btcLinkSetupResult,
          LinkState.MEDIUM,
          btcLinkSetupResultFlow,
          btcConnectionMutex,
          btcEventFlow,
      )
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // Runs only when upgradeFromBleToBtc declined, for example because BTC is absent, not READY, or
  // has no active lease.
  private fun upgradeFromBleToWiFiDirect(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult != null &&
            state.bleLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.activeWifiDirectLinkLease
    ) {
      // After success, Wi-Fi Direct becomes MAIN and BLE becomes READY. The BLE link is kept
      // rather than torn down, so a later downgrade can switch back to it.
      state.bleLinkSetupResult.switchLink(
          LinkState.LOW,
          bleLinkSetupResultFlow,
          bleEventFlow,
          state.wifiDirectLinkSetupResult,
          LinkState.HIGH,
          wifiDirectLinkSetupResultFlow,
          wifiDirectConnectionMutex,
          wifiDirectEventFlow,
      )
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // Placed after the reset-dangling BLE step. That step declines here because BTC is MAIN, so a
  // BLE link left READY by an earlier upgrade is not reset.
  private fun upgradeFromBtcToWiFiDirect(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.btcLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult != null &&
            state.btcLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.activeWifiDirectLinkLease
    ) {
      // On success, BTC becomes READY and stays open, and Wi-Fi Direct becomes MAIN.
      state.btcLinkSetupResult.switchLink(
          LinkState.MEDIUM,
          btcLinkSetupResultFlow,
          btcEventFlow,
          state.wifiDirectLinkSetupResult,
          LinkState.HIGH,
          wifiDirectLinkSetupResultFlow,
          wifiDirectConnectionMutex,
          wifiDirectEventFlow,
      )
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // Applies only when no Wi-Fi Direct result exists. With one present, a downgrade from Wi-Fi
  // Direct is handled by the earlier or later Wi-Fi Direct steps instead.
  private fun downgradeFromBtcToBle(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult != null &&
            state.btcLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult == null &&
            state.bleLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.btcLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.activeBleLinkLease &&
            !state.activeBtcLinkLease
    ) {
      // switchLink returns the start link already rewritten with targetState READY. Tearing that
      // copy down in ifSuccess therefore clears the BTC flow, closes its socket and unlocks
      // btcConnectionMutex. On failure nothing more is done here.
      state.btcLinkSetupResult
          .switchLink(
              LinkState.MEDIUM,
              btcLinkSetupResultFlow,
              btcEventFlow,
              state.bleLinkSetupResult,
              LinkState.LOW,
              bleLinkSetupResultFlow,
              bleConnectionMutex,
              bleEventFlow,
          )
          .ifSuccess { (startLinkResult, _) ->
            // The former BTC main link is no longer needed
            startLinkResult.tearDownLink(btcLinkSetupResultFlow, btcConnectionMutex)
          }
      // Reported as handled whether or not the switch succeeded.
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // A BTC lease must be active and the Wi-Fi Direct lease gone. downgradeFromWiFiDirectToBle,
  // earlier in the list, declines exactly when BTC is leased and READY, so this step picks up
  // those cases.
  private fun downgradeFromWiFiDirectToBtc(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.btcLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult != null &&
            state.btcLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.activeBtcLinkLease &&
            !state.activeWifiDirectLinkLease
    ) {
      // After a successful switch, the now-READY Wi-Fi Direct copy is torn down, which also
      // unlocks wifiDirectConnectionMutex.
      state.wifiDirectLinkSetupResult
          .switchLink(
              LinkState.HIGH,
              wifiDirectLinkSetupResultFlow,
              wifiDirectEventFlow,
              state.btcLinkSetupResult,
              LinkState.MEDIUM,
              btcLinkSetupResultFlow,
              btcConnectionMutex,
              btcEventFlow,
          )
          .ifSuccess { (startLinkResult, _) ->
            // The former Wi-Fi Direct main link is no longer needed
            startLinkResult.tearDownLink(wifiDirectLinkSetupResultFlow, wifiDirectConnectionMutex)
          }
      // The step acted even if the switch threw, because the failure path has already reset
      // everything.
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // This step applies only when no Wi-Fi Direct lease is active, and no BTC lease unless no BTC link
  // is READY. With an active BTC lease and a READY BTC link, downgradeFromWiFiDirectToBtc handles it
  // later in the list.
  private fun downgradeFromWiFiDirectToBle(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    // Example: BLE READY with a lease, Wi-Fi Direct MAIN with no lease, and a BTC lease active but
    // no BTC result. BTC's targetState reads as null, which is not READY, so this step switches
    // straight to BLE.
    return if (
        state.bleLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult != null &&
            state.bleLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.MAIN &&
            state.activeBleLinkLease &&
            (!state.activeBtcLinkLease ||
                state.btcLinkSetupResult?.info?.targetState != LinkTargetState.READY) &&
            !state.activeWifiDirectLinkLease
    ) {
      // On success, the returned READY copy of Wi-Fi Direct is torn down, which releases its
      // mutex.
      state.wifiDirectLinkSetupResult
          .switchLink(
              LinkState.HIGH,
              wifiDirectLinkSetupResultFlow,
              wifiDirectEventFlow,
              state.bleLinkSetupResult,
              LinkState.LOW,
              bleLinkSetupResultFlow,
              bleConnectionMutex,
              bleEventFlow,
          )
          .ifSuccess { (startLinkResult, _) ->
            // The former Wi-Fi Direct main link is no longer needed
            startLinkResult.tearDownLink(wifiDirectLinkSetupResultFlow, wifiDirectConnectionMutex)
          }
      // Reported as handled whatever the switch outcome.
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // A READY BLE link with no MAIN link on any transport means nothing carries the main connection.
  // An absent BTC or Wi-Fi Direct result reads as null here, which is not MAIN.
  private fun resetDanglingBleReadyLink(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult != null &&
            state.bleLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.btcLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
            state.wifiDirectLinkSetupResult?.info?.targetState != LinkTargetState.MAIN
    ) {
      ACDCLog.d(
          TAG,
          "Main link was severed unexpectedly and BLE was READY, so resetting BLE",
      )
      // BLE is READY, so the teardown unlocks bleConnectionMutex as well as closing the socket.
      state.bleLinkSetupResult.tearDownLink(bleLinkSetupResultFlow, bleConnectionMutex)
      // tryEmit does not suspend, so it can be called from this non-suspending step inside the
      // collector.
      bleEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // Comes after resetDanglingBleReadyLink. When both BLE and BTC are dangling READY links, BLE is
  // reset first and BTC on the next snapshot.
  private fun resetDanglingBtcReadyLink(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
            state.btcLinkSetupResult != null &&
            state.btcLinkSetupResult.info.targetState == LinkTargetState.READY &&
            state.wifiDirectLinkSetupResult?.info?.targetState != LinkTargetState.MAIN
    ) {
      ACDCLog.d(
          TAG,
          "Main link was severed unexpectedly and BTC was READY, so resetting BTC",
      )
      // Clears the BTC flow and, since the link is READY, unlocks btcConnectionMutex.
      state.btcLinkSetupResult.tearDownLink(btcLinkSetupResultFlow, btcConnectionMutex)
      // Marks the BTC transport's connection as uncertain on its event flow.
      btcEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  // The last reset step. It needs a READY Wi-Fi Direct link and no MAIN link on BLE or BTC.
  private fun resetDanglingWiFiDirectReadyLink(state: LinkSwitchInfo): Outcome<Unit, LinkSwitchInfo> {
    return if (
        state.bleLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
            state.btcLinkSetupResult?.info?.targetState != LinkTargetState.MAIN &&
            state.wifiDirectLinkSetupResult != null &&
            state.wifiDirectLinkSetupResult.info.targetState == LinkTargetState.READY
    ) {
      ACDCLog.d(
          TAG,
          "Main link was severed unexpectedly and Wi-Fi Direct was READY, so resetting Wi-Fi Direct",
      )
      // Clears the Wi-Fi Direct flow, closes its socket and releases its mutex, since the link is
      // READY.
      state.wifiDirectLinkSetupResult.tearDownLink(
          wifiDirectLinkSetupResultFlow,
          wifiDirectConnectionMutex,
      )
      // Emitted after the teardown, without suspending.
      wifiDirectEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
      Outcome(Unit, success = true)
    } else {
      Outcome(state, success = false)
    }
  }

  /**
   * Wrapper connect call with try/catch so that we can tear down the sockets and properly handle
   * any failure.
   */
  private fun LinkSetupResult.switchLink(
      startLinkState: LinkState,
      startLinkFlow: MutableStateFlow<LinkSetupResult?>,
      startLinkEventFlow: MutableSharedFlow<TransportEvent>,
      targetLinkInfo: LinkSetupResult,
      targetLinkState: LinkState,
      targetLinkFlow: MutableStateFlow<LinkSetupResult?>,
      targetLinkMutex: Mutex,
      targetLinkEventFlow: MutableSharedFlow<TransportEvent>,
  ): Outcome<Pair<LinkSetupResult, LinkSetupResult>, Throwable> {
    // The receiver is the current main link, which carries startLinkState. targetLinkInfo is the
    // READY link to be promoted.
    ACDCLog.d(TAG, "Switching from $startLinkState to $targetLinkState")

    // One id ties together the start event and the success or failure event of this switch.
    val eventConnectionId = UUID.randomUUID()
    // Link type reported to analytics: 0 = LOW, 1 = MEDIUM, 2 = HIGH
    val targetLinkType =
        when (targetLinkState) {
          // For example, a switch to MEDIUM is logged with transport 1, and any state other than
          // MEDIUM or HIGH is logged as 0.
          LinkState.MEDIUM -> 1
          LinkState.HIGH -> 2
          else -> 0
        }

    // The source and target links are captured before any flow is rewritten, and the copies built
    // later reuse them.
    val sourceLink = this.link
    val targetTransport = targetLinkInfo.link
    // Only the first switch's source link goes into the PipelineLinkManager constructor. Later
    // switches reuse the stored manager until quitLinkManager clears it.
    val manager =
        linkManager
            ?: PipelineLinkManager(sourceLink, mainConnection, mainPipeline).also {
              // The manager's switch events are only logged.
              it.listener = { event -> ACDCLog.d(TAG, "Switch event: $event") }
              linkManager = it
            }
    // The start event has no result code yet. The success or failure event later uses the same
    // linkSessionId.
    eventLogger.logLinkSwitchStart(
        ACDCLinkConnectionEvent(
            linkSessionId = eventConnectionId,
            timestampInMs = System.currentTimeMillis(),
            deviceId = deviceMetadata.deviceUUID,
            deviceType = deviceMetadata.deviceType,
            transport = targetLinkType,
            resultCode = null,
            resultMessage = "Switching links from ${startLinkState.name} to ${targetLinkState.name}",
        )
    )

    // get() waits for the connect result, so the collector is held while it runs.
    // LINK_SWITCH_TIMEOUT_MS is passed to connect, and any exception thrown by connect or get goes
    // to onFailure.
    return runCatching {
          manager
              .connect(
                  targetTransport,
                  targetLinkInfo.info.rollover,
                  LINK_SWITCH_TIMEOUT_MS,
              )
              .get()
        }
        .fold(
            onSuccess = { targetLinkConfig ->
              ACDCLog.d(
                  TAG,
                  "Successfully switched from $startLinkState to $targetLinkState link ${targetLinkConfig}",
              )
              // Retry while the main link still holds the start state; stop if something else
              // has changed it in the meantime
              while (
                  !mainLink.compareAndSet(startLinkState, targetLinkState) &&
                      mainLink.get() == startLinkState
              ) {}

              // Reason codes for each supported switch direction
              val linkSwitchCode =
                  when {
                    // Example: LOW to MEDIUM gives 1051, and HIGH to LOW gives 1056. Any other
                    // pair, such as same-state switches, exits switchLink through a non-local
                    // return before the success event, the state callback and the flow updates. By
                    // then mainLink has already been written.
                    startLinkState == LinkState.LOW && targetLinkState == LinkState.MEDIUM -> 1051
                    startLinkState == LinkState.LOW && targetLinkState == LinkState.HIGH -> 1052
                    startLinkState == LinkState.MEDIUM && targetLinkState == LinkState.HIGH -> 1053
                    startLinkState == LinkState.MEDIUM && targetLinkState == LinkState.LOW -> 1054
                    startLinkState == LinkState.HIGH && targetLinkState == LinkState.MEDIUM -> 1055
                    startLinkState == LinkState.HIGH && targetLinkState == LinkState.LOW -> 1056
                    else ->
                        return Outcome(
                            RuntimeException(
                                "Unsupported link switch combination " +
                                    "[start=$startLinkState, target=$targetLinkState]"
                            ),
                            success = false,
                        )
                  }

              eventLogger.logLinkSwitchSuccess(
                  ACDCLinkConnectionEvent(
                      linkSessionId = eventConnectionId,
                      timestampInMs = System.currentTimeMillis(),
                      deviceId = deviceMetadata.deviceUUID,
                      deviceType = deviceMetadata.deviceType,
                      transport = targetLinkType,
                      resultCode = linkSwitchCode,
                      resultMessage = "Successfully switched from ${startLinkState.name} to ${targetLinkState.name} link",
                  )
              )
              onLinkStateChanged(
                  LinkStateWithReason(
                      state = targetLinkState,
                      reason =
                          ACDCReason(
                              linkSwitchCode,
                              "The device is connected over $targetLinkState after switching from $startLinkState.",
                              ACDCReasonType.NORMAL,
                          ),
                  )
              )

              val updatedTargetLinkInfo =
                  LinkSetupResult(
                      info = targetLinkInfo.info.copy(targetState = LinkTargetState.MAIN),
                      link = targetTransport,
                      socket = targetLinkInfo.socket,
                  )
              targetLinkFlow.value = updatedTargetLinkInfo

              val updatedStartLinkInfo =
                  LinkSetupResult(
                      info = this.info.copy(targetState = LinkTargetState.READY),
                      link = sourceLink,
                      socket = this.socket,
                  )
              startLinkFlow.value = updatedStartLinkInfo

              // Log Auxiliary Link State Changes
              linkStateLogger.logAuxiliaryLinkState(
                  startLinkState,
                  AuxiliaryLinkState.READY,
                  ACDCReason(
                      linkSwitchCode,
                      "Link switched from $startLinkState to $targetLinkState",
                      ACDCReasonType.NORMAL,
                  ),
              )
              linkStateLogger.logAuxiliaryLinkState(
                  targetLinkState,
                  AuxiliaryLinkState.MAIN,
                  ACDCReason(
                      linkSwitchCode,
                      "Link switched from $startLinkState to $targetLinkState",
                      ACDCReasonType.NORMAL,
                  ),
              )

              Outcome(Pair(first = updatedStartLinkInfo, second = updatedTargetLinkInfo), true)
            },
            onFailure = { throwable ->
              ACDCLog.e(
                  TAG,
                  "Failed to switch from $startLinkState to $targetLinkState link, tearing down both links and scheduling reconnections",
                  throwable,
              )
              // The start link carried the main connection, so both links and the main connection
              // are torn down
              val reason =
                  when (startLinkState) {
                    // The failure reason depends only on the start link, which carried the main
                    // connection: 1058 for LOW, 1059 for MEDIUM and 1060 for HIGH.
                    LinkState.LOW ->
                        ACDCReason(
                            1058,
                            "Link switching from $startLinkState to $targetLinkState failed so the main connection is in an " +
                                "unrecoverable state. So tearing down the L2CAP which is the main connection: ${throwable.message}",
                            ACDCReasonType.REGRETTABLE_ERROR,
                        )
                    // A MEDIUM start means the BTC link was the main one.
                    LinkState.MEDIUM ->
                        ACDCReason(
                            1059,
                            "Link switching from $startLinkState to $targetLinkState failed so the main connection is in an " +
                                "unrecoverable state. So tearing down the RFCOMM which is the main connection: ${throwable.message}",
                            ACDCReasonType.REGRETTABLE_ERROR,
                        )
                    // A HIGH start means the Wi-Fi Direct link was the main one.
                    LinkState.HIGH ->
                        ACDCReason(
                            1060,
                            "Link switching from $startLinkState to $targetLinkState failed so the main connection is in an " +
                                "unrecoverable state. So tearing down the Wi-Fi Direct which is the main connection: ${throwable.message}",
                            ACDCReasonType.REGRETTABLE_ERROR,
                        )
                    else -> {
                      // Any other start state gets no reason, and nothing is torn down.
                      ACDCLog.e(
                          TAG,
                          "Link switching failed, but the start link state is $startLinkState, which shouldn't be possible...",
                      )
                      // A null reason sends control to the early failure branch below.
                      null
                    }
                  }
              if (reason == null) {
                // The error is returned without touching either link or the main connection.
                Outcome(throwable, success = false)
              } else {
                // The failure event reuses the session id and takes its code and message from the
                // chosen reason.
                eventLogger.logLinkSwitchFailure(
                    ACDCLinkConnectionEvent(
                        linkSessionId = eventConnectionId,
                        timestampInMs = System.currentTimeMillis(),
                        deviceId = deviceMetadata.deviceUUID,
                        deviceType = deviceMetadata.deviceType,
                        transport = targetLinkType,
                        resultCode = reason.resultCode,
                        resultMessage = reason.resultMessage,
                    )
                )
                // The target link is still READY, so the teardown clears its flow, closes its
                // socket and releases targetLinkMutex.
                targetLinkInfo.tearDownLink(targetLinkFlow, targetLinkMutex)
                // The start link's socket is closed directly rather than through tearDownLink, so
                // its flow value and mutex are not changed here.
                socket.close()
                // Passes the reason so the main-connection teardown reports why it happened.
                tearDownMainConnection(reason)
                // Both transports are marked uncertain, target first, through non-suspending
                // emits.
                targetLinkEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
                // The start transport is marked uncertain as well.
                startLinkEventFlow.tryEmit(TransportEvent.UNCERTAIN_CONNECTION)
                // The failure carries the original throwable, but the calling step still reports
                // success.
                Outcome(throwable, success = false)
              }
            },
        )
  }

  // Does not stop the job directly. It raises shouldDisposeFlow, and terminateIfJobDisposed
  // cancels once every link and lease is gone.
  override fun dispose(): Boolean {
    // Only the first caller wins the compare-and-set, so repeated calls are harmless and return
    // false.
    val canDisposeJob = disposed.compareAndSet(false, true)
    if (canDisposeJob) {
      shouldDisposeFlow.value = true
    }
    // True means this call started the disposal.
    return canDisposeJob
  }

  // successfulLinkState is the transport's setup-result flow. It is cleared first so the next
  // snapshot sees the link as gone.
  private fun LinkSetupResult.tearDownLink(
      successfulLinkState: MutableStateFlow<LinkSetupResult?>,
      tearDownMutex: Mutex,
  ) {
    // Setting null changes the flow, which wakes the collector with a new snapshot.
    successfulLinkState.value = null
    // Uses the receiver's own socket, so callers must pass the flow and mutex that belong to the
    // same transport.
    socket.close()
    // Only a READY link releases the mutex. Tearing down a MAIN link leaves its mutex held.
    if (info.targetState == LinkTargetState.READY) {
      // unlockSafely is a shared helper and is called only for READY links.
      tearDownMutex.unlockSafely()
    }
  }

  /** Quits the shared link manager, if one was created. */
  fun quitLinkManager() {
    // Closes the shared manager and clears the field, so the next switchLink builds a new manager
    // from its own start link.
    linkManager?.close()
    // Cleared after close, so a stale manager is never reused.
    linkManager = null
  }

  // This is one immutable snapshot of all thirteen inputs, built positionally by ::LinkSwitchInfo.
  // Several parameters share a type (three setup results, three Booleans, four lease lists), so a
  // reordering here or in the combine call would still compile but would mix up fields.
  data class LinkSwitchInfo(
      val bluetoothSystemEvent: SystemEvent,
      val wifiSystemEvent: SystemEvent,
      val bleLinkSetupResult: LinkSetupResult?,
      val btcLinkSetupResult: LinkSetupResult?,
      val wifiDirectLinkSetupResult: LinkSetupResult?,
      val activeBleLinkLease: Boolean,
      val activeBtcLinkLease: Boolean,
      val activeWifiDirectLinkLease: Boolean,
      val mwaWiFiLinkLeasesToCreate: List<MwaLeaseMetadata>,
      val mwaWiFiLinkLeasesToDispose: List<MwaLeaseMetadata>,
      val mwaBtcLinkLeasesToCreate: List<MwaLeaseMetadata>,
      val mwaBtcLinkLeasesToDispose: List<MwaLeaseMetadata>,
      val shouldDispose: Boolean,
  ) : AbstractLogEntry() {
    /**
     * Equality comes from AbstractLogEntry rather than the generated data-class equals, so
     * field-by-field comparison depends on that class.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Kept together with equals so the two stay consistent with the AbstractLogEntry rules.
     */
    override fun hashCode(): Int = super.hashCode()
  }

  // These constants are shared by every LinkSwitchJob instance.
  companion object {
    /**
     * This is 10 000 ms, the timeout passed to each link manager connect call during a switch.
     */
    private val LINK_SWITCH_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10)
  }
}
