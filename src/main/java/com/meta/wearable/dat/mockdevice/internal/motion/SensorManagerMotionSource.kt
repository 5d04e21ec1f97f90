/*
 * Turns Android sensor readings into ImuDataEvent protos at a requested rate, or emits a fixed
 * at-rest stream when no usable accelerometer exists. start() registers listeners on its own
 * HandlerThread: each accelerometer callback that passes the rate gate builds one sample.
 * Gyroscope, magnetometer and rotation-vector listeners only store their latest readings in
 * fields, which the next sample picks up. A generation counter links each listener or synthetic
 * loop to one start() call, so stop() or a later start() silences the older ones. stop()
 * unregisters the listeners, quits the thread and clears the stored readings.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource as MotionSourceProto
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt

/**
 * SensorManager-backed [MotionSource]. Accelerometer is the callback pacer (clamped to the requested
 * rate); gyro/mag/orientation are latched non-blockingly on a background thread.
 *
 * Falls back to a zero/at-rest synthetic stream when no accelerometer exists or it cannot be
 * registered.
 */
class SensorManagerMotionSource(private val sensorManager: SensorManager?) : MotionSource {

  /**
   * Set by start() and quit by stop(); all listener callbacks and the synthetic loop run on this
   * thread's looper.
   */
  @Volatile private var sensorThread: HandlerThread? = null
  @Volatile private var registeredListeners: List<SensorEventListener> = emptyList()

  /**
   * Latest raw readings from the optional sensors; null until the first event arrives and again
   * after stop(), in which case the matching sample field is left unset.
   */
  @Volatile private var latestGyro: FloatArray? = null
  @Volatile private var latestMag: FloatArray? = null
  @Volatile private var latestOrientation: FloatArray? = null

  /**
   * Minimum gap between emitted samples; lastSampleTimeNs of 0 means nothing has been emitted yet,
   * so the first accelerometer event always passes.
   */
  @Volatile private var minIntervalNs = 0L
  private val lastSampleTimeNs = AtomicLong(0)

  /** Generation counter: latched-sensor listeners drop events from prior sessions. */
  private val generation = AtomicInteger(0)

  override fun isAvailable(): Boolean = true

  override fun start(rate: ImuSamplingRate, onSample: (ImuDataEvent) -> Unit): Boolean {
    val hz = toHz(rate)
    // Bump generation so latched-sensor listeners from any prior session go stale.
    val gen = generation.incrementAndGet()
    // For 30 Hz this gives 33,333,333 ns, and delayUs below becomes 33,333 µs.
    minIntervalNs = 1_000_000_000L / hz
    lastSampleTimeNs.set(0)
    val delayUs = 1_000_000 / hz

    val handlerThread = HandlerThread("MockMotionSensorThread").also { it.start() }
    sensorThread = handlerThread
    val handler = Handler(handlerThread.looper)

    val accel = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    // No sensor service or no accelerometer: start still reports success but emits synthetic
    // samples.
    if (sensorManager == null || accel == null) {
      startSynthetic(gen, handler, hz, onSample)
      return true
    }

    val accelListener = accelListener(gen, onSample)
    // Passing the handler makes callbacks arrive on the sensor thread.
    val accelRegistered = sensorManager.registerListener(accelListener, accel, delayUs, handler)
    if (!accelRegistered) {
      // Failed registration falls back to the synthetic stream on the same handler and generation.
      sensorManager.unregisterListener(accelListener)
      startSynthetic(gen, handler, hz, onSample)
      return true
    }

    val listeners = mutableListOf<SensorEventListener>(accelListener)

    // Optional sensors: the registration result is not checked and the listener is kept for
    // unregistering either way.
    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let { gyro ->
      val l = latestArrayListener(gen) { v -> latestGyro = v }
      sensorManager.registerListener(l, gyro, delayUs, handler)
      listeners += l
    }

    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let { mag ->
      val l = latestArrayListener(gen) { v -> latestMag = v }
      sensorManager.registerListener(l, mag, delayUs, handler)
      listeners += l
    }

    sensorManager
      .getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
      ?.let { rv ->
        val l = latestArrayListener(gen) { v -> latestOrientation = v }
        sensorManager.registerListener(l, rv, delayUs, handler)
        listeners += l
      }

    // Published only after all registrations, so stop() can unregister exactly these.
    registeredListeners = listeners
    return true
  }

  override fun stop() {
    // Invalidate so any in-flight latched-sensor events are dropped.
    generation.incrementAndGet()
    // Generation is bumped first, so events still queued on the thread are dropped before
    // unregistering completes.
    registeredListeners.forEach { l -> sensorManager?.unregisterListener(l) }
    registeredListeners = emptyList()
    // quitSafely ends the looper after the messages already due; a pending synthetic runnable
    // would exit on the generation check.
    sensorThread?.quitSafely()
    sensorThread = null
    latestGyro = null
    latestMag = null
    latestOrientation = null
  }

  private fun accelListener(gen: Int, onSample: (ImuDataEvent) -> Unit) =
      object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
          // Drops events meant for a listener from an earlier session.
          if (gen != generation.get()) return
          // Clamp to the requested rate.
          val nowNs = SystemClock.elapsedRealtimeNanos()
          val lastNs = lastSampleTimeNs.get()
          // At 15 Hz the gap is 66,666,666 ns, so an event 40 ms after the last emitted one is
          // skipped.
          if (lastNs != 0L && nowNs - lastNs < minIntervalNs) return
          lastSampleTimeNs.set(nowNs)

          val sampleBuilder =
              MotionSample.newBuilder()
                  .setTimestampNs(event.timestamp)
                  .setAccelerometer(event.values.toVector3())
                  .setSource(MotionSourceProto.IMU_SOURCE_GLASSES)

          // Uses whatever reading was stored last, which may be older than this accelerometer
          // event.
          latestGyro?.let { sampleBuilder.setGyroscope(it.toVector3()) }
          latestMag?.let { sampleBuilder.setMagnetometer(it.toVector3()) }
          latestOrientation?.let { sampleBuilder.setOrientation(it.toQuaternion()) }

          val eventProto = ImuDataEvent.newBuilder().addSamples(sampleBuilder.build()).build()
          onSample(eventProto)
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
      }

  /**
   * Minimal latched-vector listener: stores the reading array, drops stale generations. Runs on the
   * sensor HandlerThread; non-blocking.
   */
  private fun latestArrayListener(gen: Int, store: (FloatArray) -> Unit) =
      object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
          if (gen != generation.get()) return
          // Stores a copy, so the stored reading does not rely on the event's own array.
          store(event.values.copyOf())
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
      }

  private fun startSynthetic(
      gen: Int,
      handler: Handler,
      hz: Int,
      onSample: (ImuDataEvent) -> Unit,
  ) {
    // 24 Hz gives round(41.67) = 42 ms; the floor of 1 ms only applies above 1000 Hz.
    val intervalMs = Math.round(1000.0 / hz).coerceAtLeast(1L)
    val runnable =
        object : Runnable {
          override fun run() {
            // Stops the repost chain once stop() or a new start() changes the generation.
            if (gen != generation.get()) return
            onSample(syntheticAtRestSample())
            // Reposts itself, so the loop keeps running until the generation changes.
            handler.postDelayed(this, intervalMs)
          }
        }
    handler.post(runnable)
  }

  /**
   * Gravity on +z only, zero rotation rate and the identity quaternion (w = 1).
   */
  internal fun syntheticAtRestSample(): ImuDataEvent {
    val sample =
        MotionSample.newBuilder()
            .setTimestampNs(SystemClock.elapsedRealtimeNanos())
            .setAccelerometer(Vector3.newBuilder().setX(0f).setY(0f).setZ(9.81f))
            .setGyroscope(Vector3.newBuilder().setX(0f).setY(0f).setZ(0f))
            .setOrientation(
                Quaternion.newBuilder().setX(0f).setY(0f).setZ(0f).setW(1f),
            )
            .setSource(MotionSourceProto.IMU_SOURCE_GLASSES)
            .build()
    return ImuDataEvent.newBuilder().addSamples(sample).build()
  }

  private fun toHz(rate: ImuSamplingRate): Int =
      when (rate) {
        ImuSamplingRate.IMU_SAMPLING_RATE_5HZ -> 5
        ImuSamplingRate.IMU_SAMPLING_RATE_15HZ -> 15
        ImuSamplingRate.IMU_SAMPLING_RATE_24HZ -> 24
        ImuSamplingRate.IMU_SAMPLING_RATE_30HZ -> 30
        ImuSamplingRate.IMU_SAMPLING_RATE_60HZ -> 60
        else -> 10
      }

  /**
   * Reads indices 0 to 2, so the array needs at least three values.
   */
  private fun FloatArray.toVector3(): Vector3 =
      Vector3.newBuilder().setX(this[0]).setY(this[1]).setZ(this[2]).build()

  internal fun FloatArray.toQuaternion(): Quaternion {
    val builder = Quaternion.newBuilder()
    // With a fourth value present, it is used directly as w.
    if (size > 3) {
      builder.setX(this[0]).setY(this[1]).setZ(this[2]).setW(this[3])
    } else {
      // Derive w from the unit-quaternion norm constraint; clamp so sqrt stays real.
      val w = 1f - this[0] * this[0] - this[1] * this[1] - this[2] * this[2]
      builder.setX(this[0]).setY(this[1]).setZ(this[2]).setW(if (w > 0f) sqrt(w) else 0f)
    }
    return builder.build()
  }
}
