/*
 * Routes values from the glasses SDK flows into GlassesManager state. The handler is chosen by the
 * integer eventType fixed at construction, not by the value's runtime type. Each branch casts the
 * value to the type that code expects, so pairing a collector with the wrong flow throws
 * ClassCastException. Handlers update manager flows and flags, log, show or report localized
 * errors, and launch follow-up work on the manager's scope, such as the per-device metadata
 * monitors kept in statusMap.
 */
package app.glasses

import android.os.SystemClock
import android.util.Log
import ca.weltatec.belvito.R
import app.imaging.yuvToBitmap
import app.locale2.LocaleHelper
import app.video.YuvFrame
import com.meta.wearable.dat.camera.photo.types.PhotoError
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.RegistrationError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import com.meta.wearable.dat.core.voiceinvocations.types.actions.VoiceInvocation
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.speech.types.SpeechError
import com.meta.wearable.dat.speech.types.SpeechState
import com.meta.wearable.dat.speech.types.TranscriptionResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * eventType selects the handler: 0 display, 1 motion, 2 session error, 3 device, 4 registration
 * state, 5 registration error, 6 visible devices, 7 stream state, 8 stream error, 9 video, 10
 * audio, 11 speech state, 12 transcription, 13 speech error, 14 voice invocation; any other code
 * is treated as a photo error.
 */
internal class GlassesEventCollector(private val manager: GlassesManager, private val eventType: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (eventType) {
                // Only STARTED counts as started; every other display state sets false.
                0 -> manager.displayStarted.value = value as DisplayState == DisplayState.STARTED
                1 -> manager.motionSample.value = value as MotionSample
                2 -> {
                val err = value as DeviceSessionError
                manager.logMessage("DAT session error: $err · ${err.description}")
                // Every session error is logged first, but only the update, SDK-version and
                // unlisted cases report an error, and unlisted ones map to NOT_LINKED.
                when (err) {
                    // An out-of-range glasses app is only logged, with no error reported.
                    DeviceSessionError.DWA_OUT_OF_STU_RANGE ->
                        Log.i("GlassesManager", "Glasses app slightly out of date (non-blocking).")
                    DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED -> {
                        manager.toolkitUpdateRequired = true
                        manager.reportError(
                            LocaleHelper.localizeContext(manager.app).getString(R.string.error_session_glasses_app_update),
                            DeveloperModeState.TOOLKIT_UPDATE_REQUIRED,
                        )
                    }
                    // A device-ended session only sets the flag; no error is reported here.
                    DeviceSessionError.SESSION_ENDED_BY_DEVICE ->
                        manager.sessionEndedByDevice = true
                    DeviceSessionError.DEVICE_DISCONNECTED ->
                        manager.logMessage("Glasses disconnected")
                    DeviceSessionError.INSUFFICIENT_SDK_VERSION -> {
                        manager.sdkUpdateRequired = true
                        manager.reportError(
                            LocaleHelper.localizeContext(manager.app).getString(R.string.error_session_sdk_version_insufficient),
                            DeveloperModeState.BELVITO_UPDATE_REQUIRED,
                        )
                    }
                    else ->
                        manager.reportError(
                            LocaleHelper.localizeContext(manager.app).getString(R.string.error_session_failed), DeveloperModeState.NOT_LINKED,
                        )
                }
            }
                3 -> {
                val device = value as Device
                // Firmware info may be null, in which case it is logged as unreported.
                manager.deviceFlow.value = device
                manager.logMessage(
                                    "Session device: ${device.name} · firmware=${device.firmwareInfo ?: "unreported"}",
                )
            }
                4 -> {
                val regState = value as RegistrationState
                manager.registrationState.value = regState
                manager.logMessage("Meta AI registration: $regState")
                // Any state other than REGISTERING clears the pending flag.
                if (regState != RegistrationState.REGISTERING) manager.registrationPending = false
                // Developer-mode state is rechecked on every registration change, with the new
                // state in the reason.
                manager.checkDevMode(reason = "registration $regState")
                if (regState == RegistrationState.REGISTERED) {
                    // The check runs in a new coroutine, so emit returns without waiting for it.
                    manager.scope.launch { manager.checkRegistrationAndPermissions() }
                }
            }
                5 -> {
                val error = value as RegistrationError
                // A registration failure always clears the pending flag before SETUP_REQUIRED is
                // reported.
                manager.registrationPending = false
                manager.logMessage("Registration error: ${error.description}")
                manager.checkDevMode(reason = "registration failed")
                manager.reportError(
                    LocaleHelper.localizeContext(manager.app).getString(R.string.error_registration_failed), DeveloperModeState.SETUP_REQUIRED,
                )
            }
                6 -> {
                val identifiers = value as Set<DeviceIdentifier>
                manager.logMessage("Devices visible: ${identifiers.size}")
                val map = manager.statusMap
                // Devices no longer visible lose their monitor job and their linked-device entry;
                // for example, with jobs for {A, B} and visible set {B, C}, A is cancelled and
                // removed, B keeps running, and C gets a new monitor.
                for (stale in (map.keys - identifiers)) {
                    map.remove(stale)?.cancel()
                    manager.linkedDevices.update { list -> list.filter { it.identifier != stale } }
                }
                for (identifier in identifiers) {
                    // Only identifiers without a job get a monitor, so a repeated set never starts
                    // a duplicate.
                    if (map[identifier] == null) {
                        map[identifier] = manager.scope.launch { manager.monitorDeviceMetadata(identifier) }
                    }
                }
            }
                7 -> {
                manager.streamState.value = value as StreamState
            }
                8 -> {
                when (val error = value as StreamError) {
                    // A critical stream error shows a disconnected message and schedules a
                    // disconnect; other errors only show their own description.
                    StreamError.CRITICAL_STREAM_ERROR -> {
                        manager.showMessageWithDefault(LocaleHelper.localizeContext(manager.app).getString(R.string.error_device_disconnected))
                        manager.scheduleDisconnect()
                    }
                    else -> manager.showMessageWithDefault(error.description)
                }
            }
                9 -> {
                val videoFrame = value as VideoFrame
                // Compressed frames are forwarded untouched to videoFrames.
                if (videoFrame.isCompressed) {
                    manager.videoFrames.emit(videoFrame)
                } else {
                    // Raw frame: copy the pixels, keep the latest frame, and refresh the preview
                    // bitmap at most every 200 ms while someone is observing it.
                    val buffer = videoFrame.buffer
                    val width = videoFrame.width
                    val height = videoFrame.height
                    videoFrame.presentationTimeUs
                    // Duplicate-then-rewind copies from index 0 up to the limit without moving the
                    // original buffer's position.
                    val copy = buffer.duplicate()
                    copy.rewind()
                    val bytes = ByteArray(copy.remaining())
                    copy.get(bytes)
                    val frame = YuvFrame(width, height, bytes)
                    // The latest raw frame is always stored, even when no preview is built.
                    manager.latestYuvFrame = frame
                    val now = SystemClock.elapsedRealtime()
                    // A preview is built only while someone observes it and at least 200 ms after
                    // the last one; for example, frames at 0, 150 and 210 ms render at 0 and 210.
                    if (manager.previewBitmap.subscriptionCount.value > 0 && now - manager.lastPreviewAt >= 200L) {
                        // The timestamp is set before conversion, so a null bitmap still delays
                        // the next attempt by 200 ms.
                        manager.lastPreviewAt = now
                        val bitmap = yuvToBitmap(frame, 640, manager.imageSettings)
                        if (bitmap != null) {
                            manager.previewBitmap.value = bitmap
                        }
                    }
                }
            }
                10 -> manager.audioFrames.emit(value as AudioFrame)
                11 -> {
                manager.speechState.value = value as SpeechState
            }
                // Null transcription results are dropped; others go to deviceEvents.
                12 -> (value as TranscriptionResult?)?.let { manager.deviceEvents.emit(it) }
                // Null speech errors are ignored; others show a localized message with the
                // description.
                13 -> (value as SpeechError?)?.let {
                val msg = LocaleHelper.localizeContext(manager.app).getString(R.string.error_speech_generic, it.description)
                manager.showMessageWithDefault(msg)
            }
                14 -> {
                val invocation = value as VoiceInvocation
                // Only LaunchApp is handled: the launch event is emitted and success is sent back,
                // while other invocations get no response here.
                if (invocation is LaunchApp) {
                    manager.events.tryEmit(AppLaunchEvent)
                    invocation.responseHandle.sendSuccess(null)
                }
            }
                else -> {
                // The fallback branch casts any unlisted code's value to PhotoError and shows a
                // localized capture-failed message.
                val error = value as PhotoError
                val msg = LocaleHelper.localizeContext(manager.app)
                    .getString(R.string.error_photo_capture_failed, error.description)
                manager.showMessageWithDefault(msg)
            }
            }
    }
}
