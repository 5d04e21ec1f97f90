/*
 * Watches where media playback is routed and invokes a callback whenever the output is not solely
 * a Bluetooth media sink whose normalized name matches glassesNameProvider. startMonitoring stores
 * the callback, then registers device-change, becoming-noisy and probe-track routing listeners on
 * a main-thread handler; every event funnels into the same routing test. On API 33+ that test asks
 * AudioManager which devices serve playbackAttributes. Below 33 it reads the routed device of a
 * silent looping track made by probeRoute, so probeRoute must run before startMonitoring for the
 * routing listener to attach. close undoes every registration and releases the track.
 */
package app.speech

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.util.normalizeDeviceName
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AudioRouteMonitor(
    context: Context,
    private val glassesNameProvider: () -> String?,
) : AutoCloseable {
    /**
     * Register and unregister both use this application context, so the receiver calls pair up.
     */
    internal val context = context.applicationContext
    private val audioManager = context.getSystemService(AudioManager::class.java)!!
    /**
     * Device callbacks, routing listeners and the initial check all run on the main thread through
     * this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created only by probeRoute below API 33; there it is the only source of the routed device.
     */
    private var probeTrack: AudioTrack? = null
    /**
     * Cleared by close so that events arriving late invoke nothing.
     */
    private var active = false
    private var routeCallback: (() -> Unit)? = null
    private val deviceCallback =
        object : AudioDeviceCallback() {
            override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
                notifyIfChanged()
            }

            override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
                notifyIfChanged()
            }
        }
    private val routingListener =
        AudioTrack.OnRoutingChangedListener {
            notifyIfChanged()
        }
    private val noisyReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                notifyIfChanged()
            }
        }
    /**
     * Reads routeCallback when it runs, so a check posted before close fires nothing afterwards.
     */
    private val updateRunnable =
        Runnable {
            val callback = routeCallback
            if (active && callback != null && !isRoutedToNamedDevice()) {
                callback()
            }
        }

    /**
     * Each step is wrapped so that unregistering something never registered, such as the receiver,
     * does not stop the remaining cleanup.
     */
    override fun close() {
        active = false
        routeCallback = null
        handler.removeCallbacks(updateRunnable)
        runCatching { audioManager.unregisterAudioDeviceCallback(deviceCallback) }
        runCatching { context.unregisterReceiver(noisyReceiver) }
        probeTrack?.let { track ->
            runCatching { track.removeOnRoutingChangedListener(routingListener) }
            runCatching { track.stop() }
            runCatching { track.release() }
        }
        probeTrack = null
    }

    fun startMonitoring(callback: () -> Unit): Boolean =
        runCatching {
            routeCallback = callback
            active = true
            audioManager.registerAudioDeviceCallback(deviceCallback, handler)
            ContextCompat.registerReceiver(context, noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), ContextCompat.RECEIVER_NOT_EXPORTED)
            // Attaches only if probeRoute already built a track; on API 33+ none exists.
            probeTrack?.addOnRoutingChangedListener(routingListener, handler)
            // The first check runs at once, so a route that is already wrong is reported without
            // waiting for an event.
            handler.post(updateRunnable)
            true
        }.getOrDefault(false)

    /**
     * No previous result is kept, so each event while the route mismatches invokes the callback
     * again.
     */
    fun notifyIfChanged() {
        if (active && !isRoutedToNamedDevice()) {
            routeCallback?.invoke()
        }
    }

    /**
     * Returns false when no name is set. Below API 33 it plays silence and waits up to 1000 ms for
     * routing to reach the named device.
     */
    suspend fun probeRoute(): Boolean {
        if (glassesNameProvider().isNullOrBlank()) return false
        if (Build.VERSION.SDK_INT >= 33) return isRoutedToNamedDevice()
        // 1600 mono 16-bit frames at 2 bytes each give a 3200-byte static buffer, 100 ms at 16
        // kHz.
        val track =
            runCatching {
                AudioTrack
                    .Builder()
                    .setAudioAttributes(playbackAttributes)
                    .setAudioFormat(
                        AudioFormat
                            .Builder()
                            .setSampleRate(16_000)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build(),
                    ).setTransferMode(AudioTrack.MODE_STATIC)
                    .setBufferSizeInBytes(ROUTE_PROBE_FRAME_COUNT * 2)
                    .build()
            }.getOrNull() ?: return false
        // Stored before playback so isRoutedToNamedDevice can read this track's routed device.
        probeTrack = track
        val started =
            runCatching {
                // write returns the count of shorts written; a partial write becomes a failure.
                require(track.write(ShortArray(ROUTE_PROBE_FRAME_COUNT), 0, ROUTE_PROBE_FRAME_COUNT) == ROUTE_PROBE_FRAME_COUNT)
                // A loop count of -1 repeats the silence until the track stops; 0 means success.
                require(track.setLoopPoints(0, ROUTE_PROBE_FRAME_COUNT, -1) == 0)
                track.play()
            }
        // A track that fails to start stays in probeTrack until close releases it.
        if (started.isFailure) return false
        return withTimeoutOrNull(ROUTE_PROBE_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val listener =
                    object : AudioTrack.OnRoutingChangedListener {
                        override fun onRoutingChanged(routedTrack: AudioTrack?) {
                            // The isActive check stops a second resume after the first result or
                            // the timeout.
                            if (continuation.isActive && isRoutedToNamedDevice()) {
                                routedTrack?.removeOnRoutingChangedListener(this)
                                continuation.resume(true)
                            }
                        }
                    }
                // On timeout the listener is removed, so no listener outlives the wait.
                continuation.invokeOnCancellation {
                    track.removeOnRoutingChangedListener(listener)
                }
                track.addOnRoutingChangedListener(listener, handler)
                // If the track is already on A2DP, no routing change may come, so the name test is
                // answered at once, possibly false.
                if (track.routedDevice?.takeIf { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP } != null) {
                    continuation.resume(isRoutedToNamedDevice())
                }
            }
        } ?: false
    }

    /**
     * True only when the name is non-blank and every reported device matches. For example, [A2DP
     * "Glasses", built-in speaker] gives false because the speaker fails. An empty list or any
     * exception also gives false.
     */
    fun isRoutedToNamedDevice(): Boolean =
        runCatching {
            val devices =
                if (Build.VERSION.SDK_INT >= 33) {
                    audioManager.getAudioDevicesForAttributes(playbackAttributes)
                } else {
                    // Below 33 with no probe track the list is empty, so the result is false.
                    listOfNotNull(probeTrack?.routedDevice)
                }
            val outputs =
                devices.map {
                    AudioOutputInfo(
                        it.productName.toString(),
                        it.isSink && (it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLE_HEADSET),
                    )
                }
            val targetName = glassesNameProvider()?.normalizeDeviceName()?.takeIf { it.isNotBlank() }
            targetName != null && outputs.isNotEmpty() && outputs.all { it.bluetoothMedia && it.name.normalizeDeviceName() == targetName }
        }.getOrDefault(false)

    companion object {
        private const val ROUTE_PROBE_FRAME_COUNT = 1_600
        private const val ROUTE_PROBE_TIMEOUT_MILLIS = 1_000L

        // Shared by the probe track and the API 33 device query, so both look at the same route.
        val playbackAttributes: AudioAttributes =
            AudioAttributes
                .Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
    }
}
