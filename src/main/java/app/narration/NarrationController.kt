package app.narration

import ai.anthropic.AiService
import ai.anthropic.MessagesRequest
import android.app.Application
import app.glasses.GlassesManager
import app.glasses.ThermalLevelChecks
import app.settings.SettingsStore
import app.speech.DictationViewModel
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Live look: while it runs, each new glasses frame gets a short spoken description (see [narrationLoop]). */
class NarrationController(
    @JvmField val app: Application,
    @JvmField val glasses: GlassesManager,
    @JvmField val ai: AiService,
    @JvmField val speech: DictationViewModel,
    @JvmField val settingsHolder: SettingsStore,
    @JvmField val scope: CoroutineScope,
) {
    /** Whether the membership allows live look; asked at each start. */
    @JvmField var hasAccess: () -> Boolean = { false }

    /** What the narration is doing, or why it stopped. */
    @JvmField val status = MutableStateFlow<String?>(null)

    /** True from the start until the session has ended. */
    @JvmField val running = MutableStateFlow(false)

    /** The latest 50 descriptions, oldest first. */
    @JvmField val narrations = MutableStateFlow<List<Narration>>(emptyList())

    /** A position in [narrations]; cleared with the list. */
    @JvmField val indexFlow = MutableStateFlow(0)

    /** How many frames the model has looked at. */
    @JvmField val inferenceCounter = MutableStateFlow(0)

    /** The running session, launched with [narrationSession]. */
    @JvmField var job: Job? = null

    /** Starts a session unless one runs; refused without access, or while the glasses are too hot. */
    fun start() {
        val job = job
        // Only start when no narration job is running
        if (job == null || !job.isActive) {
            // Access is checked before temperature, so without access the thermal message
            // never appears.
            if (!hasAccess()) {
                StringResources.emitString(app, R.string.subscription_required, status)
            } else if (!ThermalLevelChecks.isSevere(glasses.deviceFlow.value?.thermalLevel)) {
                running.value = true
                // The stored job is what the check above reads, so a second call while
                // it runs does nothing.
                this.job = scope.launch { narrationSession(this@NarrationController) }
            } else {
                StringResources.emitString(app, R.string.narration_thermal, status)
            }
        }
    }

    /** One description from the model, trimmed. */
    suspend fun generate(request: MessagesRequest): String = ai.completeChat(request).trim()

    /** Ends the running session; its "narrating" status goes with it. */
    fun stop() {
        job?.cancel()
        job = null
        status.value = null
    }
}
