package app.device

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import app.export.RecordingController
import phone.PhoneWatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the phone can listen hands-free: the microphone is granted, and no phone call holds it.
 * [target] is the recorder whose rolling replay "save that" keeps.
 */
class DeviceInfo(
    private val app: Application,
    private val phone: PhoneWatcher,
    private val recorder: RecordingController,
) {
    fun isSupported(): Boolean =
        app.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun isReady(): Boolean = !phone.inCall.value

    /** While a recording runs, "save that" after the wake phrase is listened for too. */
    val target: Target get() = Target(recorder.isRecording)

    class Target(val connecting: StateFlow<Boolean>)
}
