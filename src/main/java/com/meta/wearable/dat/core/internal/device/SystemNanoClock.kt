package com.meta.wearable.dat.core.internal.device

/** Default monotonic clock for telemetry throttle windows. */
internal object SystemNanoClock : () -> Long {
    /**
     * Only differences between readings are meaningful; the absolute value has no fixed origin.
     */
    override fun invoke(): Long = System.nanoTime()
}
