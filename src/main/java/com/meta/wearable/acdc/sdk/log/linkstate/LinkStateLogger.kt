/*
 * Keeps a timestamped history of main link state changes and of the LOW, MEDIUM and HIGH auxiliary
 * link states, and prints it as a text report. The two log methods stamp each change with the
 * current time and append it to one of four ring buffers. The dump method takes a snapshot of all
 * four buffers and treats the newest entry in each as that link's current state. It then prints a
 * status line and the history for every link, in a fixed order. All calls share one date
 * formatter.
 */
package com.meta.wearable.acdc.sdk.log.linkstate

import app.collections.RingBuffer
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.LinkState
import logging.AbstractLogEntry
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LinkStateLogger {

  /**
   * The pattern gives local time with milliseconds and a numeric zone offset; Locale.US keeps the
   * output the same whatever the device locale.
   */
  private val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

  private fun getCurrentDateTime(): String {
    val date = Date()
    val output: String = formatter.format(date)
    return output
  }

  /**
   * toString prints three lines: the time and state, then the result code and the message from
   * reason, each indented. equals and hashCode defer to AbstractLogEntry.
   */
  class MainLinkStateLog(
      private val dateTime: String,
      val state: LinkState,
      private val reason: ACDCReason,
  ) : AbstractLogEntry() {
    override fun equals(other: Any?): Boolean {
      return super.equals(other)
    }

    override fun hashCode(): Int {
      return super.hashCode()
    }

    override fun toString(): String {
      return "$dateTime - $state" + "\n" + "    Result Code: " + "${reason.resultCode}" + "\n" + "    Reason: " + "${reason.resultMessage}"
    }
  }

  /**
   * Laid out like MainLinkStateLog, but it prints state.value instead of the state itself.
   */
  class AuxiliaryLinkStateLog(
      private val dateTime: String,
      val state: AuxiliaryLinkState,
      private val reason: ACDCReason,
  ) : AbstractLogEntry() {
    override fun equals(other: Any?): Boolean {
      return super.equals(other)
    }

    override fun hashCode(): Int {
      return super.hashCode()
    }

    override fun toString(): String {
      return "$dateTime - ${state.value}" + "\n" + "    Result Code: " + "${reason.resultCode}" + "\n" + "    Reason: " + "${reason.resultMessage}"
    }
  }

  /**
   * Each of the four histories is created with capacity 20.
   */
  private val mainLinkStateLogs = RingBuffer<MainLinkStateLog>(20)
  private val lowLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(20)
  private val mediumLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(20)
  private val highLinkStateLogs = RingBuffer<AuxiliaryLinkStateLog>(20)

  fun dump(writer: PrintWriter) {
    // The copies from toList give fixed lists, so the status lines and the histories all come from
    // one snapshot.
    val mainLinkStateAll = this.mainLinkStateLogs.toList()
    val lowLinkStateAll = this.lowLinkStateLogs.toList()
    val mediumLinkStateAll = this.mediumLinkStateLogs.toList()
    val highLinkStateAll = this.highLinkStateLogs.toList()

    // An empty history reports DISCONNECTED; otherwise the newest entry wins. For example, after
    // logging CONNECTING and then HIGH, the status line reads HIGH.
    val mainLinkState =
        if (mainLinkStateAll.isEmpty()) LinkState.DISCONNECTED
        else mainLinkStateAll.last()?.state
    val lowLinkState =
        if (lowLinkStateAll.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else lowLinkStateAll.last()?.state
    val mediumLinkState =
        if (mediumLinkStateAll.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else mediumLinkStateAll.last()?.state
    val highLinkState =
        if (highLinkStateAll.isEmpty()) AuxiliaryLinkState.DISCONNECTED
        else highLinkStateAll.last()?.state

    writer.println("Main Connection Status: $mainLinkState")
    writer.println("History:")
    for (eachItem in mainLinkStateAll) {
      writer.println("  $eachItem")
    }
    writer.println("")

    writer.println("LOW (BLE): ${lowLinkState?.value}")
    writer.println("History:")
    for (eachItem in lowLinkStateAll) {
      writer.println("  $eachItem")
    }
    writer.println("")

    writer.println("MEDIUM (BTC): ${mediumLinkState?.value}")
    writer.println("History:")
    for (eachItem in mediumLinkStateAll) {
      writer.println("  $eachItem")
    }
    writer.println("")

    writer.println("HIGH (Wi-Fi Direct): ${highLinkState?.value}")
    writer.println("History:")
    for (eachItem in highLinkStateAll) {
      writer.println("  $eachItem")
    }

    // Flushing pushes the report to the underlying stream before dump returns.
    writer.flush()
  }

  fun logAuxiliaryLinkState(
      targetLinkState: LinkState,
      linkState: AuxiliaryLinkState,
      reason: ACDCReason
  ) {
    // Only the LOW, MEDIUM and HIGH links keep an auxiliary history
    when (targetLinkState) {
      LinkState.LOW -> {
        lowLinkStateLogs.addLast(AuxiliaryLinkStateLog(getCurrentDateTime(), linkState, reason))
      }
      LinkState.MEDIUM -> {
        mediumLinkStateLogs.addLast(AuxiliaryLinkStateLog(getCurrentDateTime(), linkState, reason))
      }
      LinkState.HIGH -> {
        highLinkStateLogs.addLast(AuxiliaryLinkStateLog(getCurrentDateTime(), linkState, reason))
      }
      // These states add nothing to any history; the call simply returns.
      LinkState.REMOVED -> {
        return
      }
      LinkState.DISCONNECTED -> {
        return
      }
      LinkState.CONNECTING -> {
        return
      }
      LinkState.CONNECTING_UNSURE -> {
        return
      }
    }
  }

  fun logMainLinkState(linkState: LinkState, reason: ACDCReason) {
    // Every state, including LOW, MEDIUM and HIGH, goes into this single main history.
    this.mainLinkStateLogs.addLast(MainLinkStateLog(getCurrentDateTime(), linkState, reason))
  }

  companion object
}
