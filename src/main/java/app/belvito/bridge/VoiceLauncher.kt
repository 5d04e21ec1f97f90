package app.belvito.bridge

import app.glasses.GlassesManager
import app.glasses.collectVoiceErrors
import app.glasses.collectVoiceInvocations
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.SpecificDeviceSelector
import com.meta.wearable.dat.core.voiceinvocations.VoiceInvocationsStream
import com.meta.wearable.dat.core.voiceinvocations.startVoiceInvocationsStream
import kotlinx.coroutines.launch

/**
 * The glasses' voice command that opens the app: the glasses app's intent says it came, and the
 * voice invocations stream, started here once, brings it; its open-the-app action starts listening
 * and is answered (GlassesEventCollector kind 14).
 */
class VoiceLauncher(private val glasses: GlassesManager) {
    private var stream: VoiceInvocationsStream? = null

    fun onInvoked() {
        if (stream != null) return
        val started = Wearables.startVoiceInvocationsStream(glasses.preferredGlassesId?.let { SpecificDeviceSelector(it) } ?: AutoDeviceSelector())
        stream = started
        glasses.scope.launch { collectVoiceInvocations(started, glasses) }
        glasses.scope.launch { collectVoiceErrors(started) }
    }
}
