package phone

import android.media.AudioManager

/** Tells the watcher each time the audio mode changes, as it does when a call starts or ends. */
class PhoneStateCallback(private val watcher: PhoneWatcher) : AudioManager.OnModeChangedListener {
    override fun onModeChanged(mode: Int) = watcher.refresh()
}
