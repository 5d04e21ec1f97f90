package com.meta.wearable.dat.core.internal.analytics

import com.meta.wearable.qpl3p.IQPLLogger

/**
 * Tracks the lifecycle of flows using the platform's (QPL) flow reporting.
 *
 * All markers of one instance use an instance key derived from the session id.
 *
 * @param Flow type identifying flow types.
 * @param markerIdFor maps flow instances to QPL marker ids.
 * @param qpl logger receiving the markers.
 */
internal open class FlowTelemetry<Flow>(
    sessionId: String? = null,
    private val markerIdFor: (Flow) -> Int,
    private val qpl: IQPLLogger,
    private val sdkVersion: String = "1.0.1.1.0",
) {

  private val lock = Any()
  private val pending = mutableSetOf<Flow>()
  private val instanceKey: Int = Companion.instanceKey(sessionId)

  /** Annotates the marker of [flow] with an int value. */
  internal fun markFlowAnnotation(flow: Flow, key: String, value: Long) {
    // Unlike markFlowPoint, this does not check whether the flow is pending.
    qpl.markerAnnotateInt(markerIdFor(flow), instanceKey, key, value)
  }

  /** Annotates the marker of [flow] with a string value. */
  internal fun markFlowAnnotation(flow: Flow, key: String, value: String) {
    annotate(flow, key, value)
  }

  /** Marks `start` for [flow] and records it as pending. */
  internal fun flowDidBegin(flow: Flow) {
    // Equal flows share one entry and one instanceKey; beginning twice calls markerStart twice but
    // needs only one end.
    synchronized(lock) { pending.add(flow) }
    qpl.markerStart(markerIdFor(flow), instanceKey)
    annotateSdkVersion(flow)
  }

  /** Emits `markEnd(OK)` if pending. Idempotent — later duplicate calls are no-ops. */
  internal fun flowDidSucceed(flow: Flow) {
    // Removal under the lock means only one of concurrent succeed, fail or cancel calls sees the
    // flow as pending, so markEnd is emitted once.
    val wasPending = synchronized(lock) { pending.remove(flow) }
    if (!wasPending) {
      return
    }
    end(flow, 2)
  }

  /**
   * Emits `markEnd(FAIL)` with [reason]. A flow that is not pending is started first and gets an
   * `unmatched_failure` point.
   */
  internal fun flowDidFail(flow: Flow, reason: String) {
    val wasPending = synchronized(lock) { pending.remove(flow) }
    // A failure without flowDidBegin still yields a full start/end marker, flagged
    // unmatched_failure, so the failure is not dropped.
    if (!wasPending) {
      qpl.markerStart(markerIdFor(flow), instanceKey)
      annotateSdkVersion(flow)
      qpl.markerPoint(markerIdFor(flow), instanceKey, "unmatched_failure", 1)
    }
    annotate(flow, "failure_reason", reason)
    end(flow, 3)
  }

  /** Emits `markEnd(CANCEL)` if pending. Idempotent. */
  internal fun flowDidCancel(flow: Flow) {
    val wasPending = synchronized(lock) { pending.remove(flow) }
    if (!wasPending) {
      return
    }
    end(flow, 4)
  }

  internal fun isPending(flow: Flow): Boolean = synchronized(lock) { flow in pending }

  /** Records a `markPoint` on a pending flow. Ignored if not pending. */
  internal fun markFlowPoint(flow: Flow, name: String) {
    val wasPending = synchronized(lock) { flow in pending }
    if (!wasPending) {
      return
    }
    qpl.markerPoint(markerIdFor(flow), instanceKey, name, 1)
  }

  /** Emits `markEnd` with the given QPL action id. */
  private fun end(flow: Flow, action: Short) {
    qpl.markerEnd(markerIdFor(flow), instanceKey, action)
  }

  private fun annotate(flow: Flow, key: String, value: String) {
    qpl.markerAnnotateString(markerIdFor(flow), instanceKey, key, value)
  }

  private fun annotateSdkVersion(flow: Flow) {
    annotate(flow, "mwsdk_version", sdkVersion)
  }

  companion object {
    /** Derive a stable positive int for instance key. 0 when sessionId is null. */
    internal fun instanceKey(sessionId: String?): Int {
      if (sessionId == null) return 0
      // FNV-1a 32-bit, sign bit cleared so result is always positive
      var hash = -2128831035
      for (byte in sessionId.toByteArray(Charsets.UTF_8)) {
        // Bytes are masked to 0..255 so non-ASCII bytes hash as unsigned values.
        hash = hash xor (byte.toInt() and 0xFF)
        // Int multiplication wraps modulo 2^32, as 32-bit FNV requires.
        hash *= 16777619
      }
      val positive = hash and Int.MAX_VALUE
      // 0 is kept for a null session id, so a hash clearing to 0, e.g. 0x80000000, becomes 1.
      return if (positive == 0) 1 else positive
    }
  }
}
