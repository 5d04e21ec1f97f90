package app.translate

import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import capture.CaptureSession
import ai.anthropic.AiService
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import android.app.Application
import app.glasses.GlassesManager
import app.locale2.LocaleHelper
import app.settings.SettingsStore
import app.speech.DictationViewModel
import app.ui.content.StringResources
import kotlinx.coroutines.channels.Channel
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
    internal val app: Application,
    internal val store: GlassesManager,
    internal val engine: DictationViewModel,
    internal val aiClient: AiService,
    internal val preferences: SettingsStore,
    internal val scope: CoroutineScope,
) {
    /**
     * Checked once per start call; the default lets every start through.
     */
    var canTranslate: () -> Boolean = { true }

    internal val runningState = MutableStateFlow(false)
    val runningFlow: StateFlow<Boolean> = runningState.asStateFlow()

    internal val linesState = MutableStateFlow(emptyList<TranslatedLine>())
    val linesFlow: StateFlow<List<TranslatedLine>> = linesState.asStateFlow()

    internal val startingState = MutableStateFlow(false)
    val startingFlow: StateFlow<Boolean> = startingState.asStateFlow()

    /** The source line currently being translated. */
    internal val sourceTextState = MutableStateFlow("")
    val sourceTextFlow: StateFlow<String> = sourceTextState.asStateFlow()

    internal val errorState = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = errorState.asStateFlow()

    /** The active capture session, if any. */
    internal var session: CaptureSession? = null
    internal var job: Job? = null

    /** Translate one line into the target language, show it on the glasses and speak it aloud.
     *  A failure other than cancellation is reported in [errorFlow]; the voice is switched back
     *  to the user's own language afterwards. */
    private suspend fun translateLine(text: String) {
        // Settings are read once per line, so a change to the target or voice language applies
        // from the next line on.
        val settings = preferences.settings.first()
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
                    listOf(ChatMessage.user(text, null)),
                ),
            ).trim()

            // Keep the last 100 lines.
            linesState.update { (it + TranslatedLine(text, translated)).takeLast(100) }
            // Show the start of the source line and its translation on the glasses …
            store.sendDisplayText(text.take(40), translated)
            // … speak it in the target language, then switch the voice back.
            engine.voiceStore.setLanguage(settings.translateTarget)
            engine.voiceStore.speak(translated, false)
            engine.waitForEngine()
            engine.voiceStore.setLanguage(settings.voiceLanguage)
        } catch (error: Throwable) {
            // Cancellation from stop is passed on instead of being shown as an error.
            if (error is CancellationException) throw error
            val uiError = ErrorMapper.toUiError(error, aiClient.provider.id)
            errorState.value = uiError.resolveText(LocaleHelper.localizeContext(app))
        } finally {
            // Runs after a failure or cancellation too, so the voice never stays in the target
            // language.
            engine.voiceStore.setLanguage(settings.voiceLanguage)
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

    /** Opens the capture: dictation whose lines arrive on the session's channel, or with [withCamera]
     *  one read of the text in front of the glasses, translated and spoken. */
    private fun startCapture(withCamera: Boolean): CaptureSession {
        val capture = CaptureSession(Channel(32), Job(scope.coroutineContext[Job]))
        session = capture
        val capturing = CoroutineScope(scope.coroutineContext + capture.job)
        if (withCamera) {
            capturing.launch {
                try { extractText(this@LiveTranslator, true) } finally { capture.channel.close() }
            }
        } else {
            capturing.launch { handleLanguageMismatch(this@LiveTranslator, capture) }
        }
        return capture
    }

    /** A recognised utterance: queued for translation. */
    internal fun onUtterance(session: CaptureSession, text: String) {
        if (text.isNotBlank()) session.channel.trySend(text)
    }

    /** Dictation failed for this utterance; the next one starts when it is released. */
    internal fun onDictationError() {
        sourceTextState.value = ""
    }

    /** Dictation ended: listen again while this session is still the running one. */
    internal fun onDictationReady(session: CaptureSession) {
        if (this.session === session && runningState.value) {
            CoroutineScope(scope.coroutineContext + session.job).launch { handleLanguageMismatch(this@LiveTranslator, session) }
        }
    }

    /** Start live translation; [withCamera] is handed to the capture. No-op while starting or
     *  running; reports an error if translating isn't allowed. */
    fun start(withCamera: Boolean) {
        // startingState covers the window before the capture has started, so a second call then is
        // ignored too.
        if (startingState.value || runningState.value) return
        if (!canTranslate()) {
            StringResources.emitString(app, R.string.err_locked_on_free_plan, errorState)
            return
        }
        startingState.value = true
        // A new start clears the error left by the last run.
        errorState.value = null
        job = scope.launch {
            try {
                val started = startCapture(withCamera)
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
                    // The channel closes by itself only after the camera's one reading: the run ends.
                    reset()
                }
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                errorState.value = ErrorMapper.toUiError(error, aiClient.provider.id)
                    .resolveText(LocaleHelper.localizeContext(app))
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
        if (job?.isActive == true) { job?.cancel(); engine.voiceStore.stopSpeaking() }
    }

    /** Tear down the active session without cancelling the translation job (unlike [stop]). */
    internal fun reset() {
        // Only acts while running, so repeated calls do nothing.
        if (runningState.value) {
            runningState.value = false
            session?.let {
                it.channel.cancel()
                it.job.cancel()
            }
            session = null
            engine.cancelDictation()
            engine.voiceStore.stopSpeaking()
        }
    }
}
