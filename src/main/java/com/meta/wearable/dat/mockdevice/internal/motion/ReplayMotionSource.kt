package com.meta.wearable.dat.mockdevice.internal.motion

import logging.Logger2

import android.os.Handler
import android.os.HandlerThread

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.roundToLong

/** Replays samples from a recording on the requested cadence. */
class ReplayMotionSource : MotionSource {

    /** The recording we replay; swap via [setRecording] to change content. */
    @Volatile private var recording: List<MotionSample> = emptyList()

    /** Whether to loop the recording when seen to the end. */
    @Volatile private var loop: Boolean = false

    /** The current emission thread, if streaming is active. */
    @Volatile private var thread: HandlerThread? = null

    /**
     * Bumped by every start and stop; a runnable compares it with the value it captured and goes
     * quiet once they differ.
     */
    private val generation = AtomicInteger(0)
    private val emitLock = Any()

    override fun isAvailable(): Boolean = true

    /** Replaces the recording. */
    fun setRecording(samples: List<MotionSample>, loop: Boolean) {
        this.recording = samples
        this.loop = loop
    }

    /**
     * Starts replaying from the beginning on its own HandlerThread.
     */
    override fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean {
        // Stopping first keeps at most one replay thread alive and invalidates any runnable from
        // the previous session.
        stop()
        val gen = generation.incrementAndGet()
        // Recording and loop flag are snapshotted, so setRecording during a replay only takes
        // effect on the next start.
        val samples = recording
        val loopEnabled = loop
        // 30 Hz gives 1000/30 = 33.3, rounded to 33 ms; 60 Hz gives 16.7, rounded to 17 ms. The
        // floor of 1 ms keeps the delay positive.
        val intervalMs = (1000.0 / rate.toHz()).roundToLong().coerceAtLeast(1L)
        val ht = HandlerThread("MockMotionReplayThread")
        ht.start()
        thread = ht
        val handler = Handler(ht.looper)
        handler.post(
            object : Runnable {
                private var index = 0

                override fun run() {
                    synchronized(emitLock) {
                        // An empty recording emits nothing; the thread then idles until stop.
                        if (gen != generation.get() || index >= samples.size) return
                        try {
                            onSample(
                                ImuDataEvent.newBuilder().addSamples(samples[index]).build()
                            )
                        } catch (t: Throwable) {
                            // onSample runs synchronously on the replay thread. If it throws,
                            // stop the source from inside its own thread; stop() skips the join
                            // when it runs on the replay thread.
                            Logger2.error(
                                "ReplayMotionSource",
                                "Replay onSample threw; stopping replay to avoid wedging the source",
                                t,
                            )
                            // Safe from inside the lock: synchronized is reentrant, and stop skips
                            // the join on this thread.
                            stop()
                            return
                        }
                        index++
                        if (index >= samples.size) {
                            // Without looping, the last sample ends rescheduling, but the thread
                            // stays up until stop.
                            if (!loopEnabled) return
                            index = 0
                        }
                        // The delay counts from after onSample returns, so slow callbacks stretch
                        // the period.
                        handler.postDelayed(this, intervalMs)
                    }
                }
            }
        )
        return true
    }

    override fun stop() {
        val ht = thread
        // Increment under emitLock so any in-flight run() either finished its emit+reschedule
        // before we bump, or – blocked on the lock – sees the new generation and bails.
        synchronized(emitLock) { generation.incrementAndGet() }
        thread = null
        // quit discards pending messages, so an already-scheduled postDelayed never runs.
        ht?.quit()

        ht?.let {
            // Joining itself would just sit out the full timeout.
            if (it !== Thread.currentThread()) {
                try {
                    it.join(1000)
                    if (it.isAlive) {
                        Logger2.warn(
                            "ReplayMotionSource",
                            "Replay thread did not terminate within 1000ms; continuing shutdown",
                        )
                    }
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag for the caller.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Unlisted rates fall back to 10 Hz, i.e. 100 ms between samples.
     */
    private fun ImuSamplingRate.toHz(): Int =
        when (this) {
            ImuSamplingRate.IMU_SAMPLING_RATE_5HZ -> 5
            ImuSamplingRate.IMU_SAMPLING_RATE_15HZ -> 15
            ImuSamplingRate.IMU_SAMPLING_RATE_24HZ -> 24
            ImuSamplingRate.IMU_SAMPLING_RATE_30HZ -> 30
            ImuSamplingRate.IMU_SAMPLING_RATE_60HZ -> 60
            else -> 10
        }

    private companion object
}
