package app.speech

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.locale2.ResourceText
import app.locale2.TextResource
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Picks the microphone the phone recognizer hears through: the glasses' Bluetooth headset mic as
 * the communication device when [glassesMicAllowed] says so and one is available, else the phone's.
 */
class AudioRouter(
    context: Context,
    private val log: (String) -> Unit,
    private val glassesMicAllowed: () -> Boolean,
    private val onGlassesMicRoute: (Boolean) -> Unit,
) {
    private val context = context.applicationContext
    @JvmField val audioManager: AudioManager = context.getSystemService(AudioManager::class.java)!!
    @JvmField var useCommunicationDevice = false
    private val listener = CommunicationDeviceListener(this)

    /** Which microphone listens now, as the text to show. */
    val ready = MutableStateFlow<TextResource>(ResourceText(R.string.mic_ready_phone))

    fun route() {
        val headset = if (glassesMicAllowed()) {
            audioManager.availableCommunicationDevices.firstOrNull {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            }
        } else {
            null
        }
        if (headset != null && audioManager.setCommunicationDevice(headset)) {
            log("mic: ${headset.productName}")
            useCommunicationDevice = true
            runCatching { audioManager.addOnCommunicationDeviceChangedListener(context.mainExecutor, listener) }
            onGlassesMicRoute(true)
            ready.value = ResourceText(R.string.mic_ready_glasses)
        } else {
            ready.value = ResourceText(R.string.mic_ready_phone)
        }
    }

    /** The communication device changed: back to the phone mic when it is no longer a headset. */
    fun reroute() {
        val device = audioManager.communicationDevice
        if (useCommunicationDevice && (device == null || device.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)) {
            log("mic: headset lost")
            release()
        }
    }

    fun release() {
        if (!useCommunicationDevice) return
        useCommunicationDevice = false
        runCatching { audioManager.removeOnCommunicationDeviceChangedListener(listener) }
        audioManager.clearCommunicationDevice()
        onGlassesMicRoute(false)
        ready.value = ResourceText(R.string.mic_ready_phone)
    }
}
