package phone

import android.content.Context
import android.media.AudioManager
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

/** Follows whether the phone is in a call, read from the audio mode (no phone permission needed). */
class PhoneWatcher(context: Context) {
    private val audio = context.getSystemService(AudioManager::class.java)!!
    private val executor = context.mainExecutor

    val inCall = MutableStateFlow(false)
    var registered = false
    val callbacks = Callbacks()

    inner class Callbacks {
        fun register(callback: PhoneStateCallback) {
            // Mode-change callbacks exist from API 31; older phones rely on refresh at each resume.
            if (Build.VERSION.SDK_INT >= 31) audio.addOnModeChangedListener(executor, callback)
            registered = true
            refresh()
        }
    }

    fun refresh() {
        inCall.value = audio.mode == AudioManager.MODE_IN_CALL || audio.mode == AudioManager.MODE_IN_COMMUNICATION
    }
}
