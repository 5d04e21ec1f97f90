package app.translate

import ca.weltatec.belvito.R
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.ai.ChatMessage
import capture.CaptureSession
import ai.anthropic.AiService
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import app.glasses.GlassesManager
import locale.localize
import settings.FontRepository
import speech.VoiceEngine
import ui.postError
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State and control of the live translator: recognized lines are translated, shown on the
 * glasses and spoken aloud in the target language.
 */
class LiveTranslator(
    private val app: BelvitoApp,
    private val store: GlassesManager,
    private val engine: VoiceEngine,
    private val aiClient: AiService,
    private val preferences: FontRepository,
    private val scope: CoroutineScope,
) {
    /**
     * Checked once per start call; the default lets every start through.
     */
    var canTranslate: () -> Boolean = { true }

    private val runningState = MutableStateFlow(false)
    val runningFlow: StateFlow<Boolean> = runningState.asStateFlow()

    private val linesState = MutableStateFlow(emptyList<TranslatedLine>())
    val linesFlow: StateFlow<List<TranslatedLine>> = linesState.asStateFlow()

    private val startingState = MutableStateFlow(false)
    val startingFlow: StateFlow<Boolean> = startingState.asStateFlow()

    /** The source line currently being translated. */
    private val sourceTextState = MutableStateFlow("")
    val sourceTextFlow: StateFlow<String> = sourceTextState.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = errorState.asStateFlow()

    /** The active capture session, if any. */
    private var session: CaptureSession? = null
    private var job: Job? = null

    /** Translate one line into the target language, show it on the glasses and speak it aloud.
     *  A failure other than cancellation is reported in [errorFlow]; the voice is switched back
     *  to the user's own language afterwards. */
    private suspend fun translateLine(text: String) {
        // Settings are read once per line, so a change to the target or voice language applies
        // from the next line on.
        val settings = preferences.settingsFlow.first()
        try {
            val model = settings.resolveModel(ProviderKeyLookup.TRANSLATE)
            val system = """
        You are a live interpreter. Translate the user's text into ${describeTarget(settings.translateTarget)}.
        Output only the translation, as natural spoken language, with no quotes, notes, or markdown.
    """.trimIndent()
            val translated = aiClient.completeChat(
                MessagesRequest(
                    model,
                    1500,
                    system,
                    listOf(ChatMessage.userMessage(text, null)),
                ),
            ).trim()

            // Keep the last 100 lines.
            linesState.update { (it + TranslatedLine(text, translated)).takeLast(100) }
            // Show the start of the source line and its translation on the glasses …
            store.sendDisplayText(text.take(40), translated)
            // … speak it in the target language, then switch the voice back.
            engine.speech.setVoiceLanguage(settings.translateTarget)
            engine.speech.speak(translated, false)
            engine.awaitSpeechDone()
            engine.speech.setVoiceLanguage(settings.voiceLanguage)
        } catch (error: Throwable) {
            // Cancellation from stop is passed on instead of being shown as an error.
            if (error is CancellationException) throw error
            val uiError = ErrorMapper.toUiError(error, aiClient.cachedProvider.id)
            errorState.value = uiError.withContext(app.localize())
        } finally {
            // Runs after a failure or cancellation too, so the voice never stays in the target
            // language.
            engine.speech.setVoiceLanguage(settings.voiceLanguage)
        }
    }

    /** Describes the target language tag for the prompt: the English name with the tag and its
     *  region where the name is known, the tag alone otherwise. */
    private fun describeTarget(targetTag: String): String {
        // Named explicitly so the prompt rules out Brazilian Portuguese, beyond what the locale
        // name alone gives.
        if (targetTag.equals("pt-PT", ignoreCase = true)) {
            return "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
        }
        // For example, "fr-CA" becomes "French (Canada) (fr-CA), with that region's spelling and
        // words". A tag Java can't name yields a blank name or the tag itself, and then the tag is
        // returned alone.
        val displayName = Locale.forLanguageTag(targetTag).getDisplayName(Locale.ENGLISH)
        if (!displayName.isBlank() && !displayName.equals(targetTag, ignoreCase = true)) {
            return "$displayName ($targetTag), with that region's spelling and words"
        }
        return targetTag
    }

    /** Start live translation; [withCamera] is handed to the capture. No-op while starting or
     *  running; reports an error if translating isn't allowed. */
    fun start(withCamera: Boolean) {
        // startingState covers the window before the capture has started, so a second call then is
        // ignored too.
        if (startingState.value || runningState.value) return
        if (!canTranslate()) {
            postError(app, R.string.err_locked_on_free_plan, errorState)
            return
        }
        startingState.value = true
        // A new start clears the error left by the last run.
        errorState.value = null
        job = scope.launch {
            try {
                val started = engine.startCapture(withCamera)
                session = started
                // Set only once the capture is running, so a failed start leaves the translator
                // not running.
                runningState.value = true

                // Translate each recognized line as it arrives.
                launch {
                    started.forwardLinesTo { line ->
                        sourceTextState.value = line
                        // Lines are handled one at a time, and the next waits until this one has
                        // been spoken.
                        translateLine(line)
                    }
                }
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                errorState.value = ErrorMapper.toUiError(error, aiClient.cachedProvider.id)
                    .withContext(app.localize())
                reset()
            } finally {
                // Cleared on success, failure and cancellation alike.
                startingState.value = false
            }
        }
    }

    /** Stop listening and end the session (also aborts an in-flight AI call). */
    fun stop() {
        reset()
        // Cancelling job also cancels the line loop and any AI call or speech in progress.
        if (job?.isActive == true) { job?.cancel(); engine.speech.stopSpeaking() }
    }

    /** Tear down the active session without cancelling the translation job (unlike [stop]). */
    private fun reset() {
        // Only acts while running, so repeated calls do nothing.
        if (runningState.value) {
            runningState.value = false
            session?.let {
                it.channel.cancel()
                it.job.cancel()
            }
            session = null
            engine.cancelDictation()
            engine.speech.stopSpeaking()
        }
    }
}
