/*
 * Runs a capture-and-describe cycle until cancelled. Each pass grabs a JPEG from the glasses and
 * sends it with the recent narration history to a vision model. A real reply is spoken, shown on
 * the glasses and recorded, while a NONE reply leaves everything untouched. It then waits out the
 * rest of the configured interval. Status text is written to the shared status flow throughout,
 * and the shared narrations flow keeps at most 50 entries.
 */
package app.narration

import android.util.Base64
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import app.glasses.JpegCaptureJob
import app.locale2.LocaleHelper
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException

internal suspend fun NarrationController.narrationLoop() {
    // If the glasses never reach the awaited state, a not-ready message is posted and the loop is
    // never entered.
    if (!glasses.waitForState(8000)) {
        StringResources.emitString(app, R.string.narration_glasses_not_ready, status)
        return
    }
    status.value = LocaleHelper.localizeContext(app).getString(R.string.narration_status_active)
    // The last five spoken replies, oldest first, which let the model judge what has already been
    // said.
    val recent = ArrayDeque<String>()
    while (true) {
        // Settings are read again on every pass, so changes to model, language, frame size or
        // interval apply from the next frame.
        val s = settingsHolder.settings.first()
        @Suppress("UNCHECKED_CAST")
        val jpeg = withContext(Dispatchers.Default, JpegCaptureJob(glasses, s.liveLookMaxEdgePx, 60, null) as suspend CoroutineScope.() -> ByteArray?)
        // No frame means no model call; the capture is retried after half a second.
        if (jpeg == null) {
            delay(500)
            continue
        }
        val historyText = if (recent.isEmpty()) {
            "No narration yet."
        } else {
            "Recent narration, oldest first:\n" +
                recent.joinToString(separator = "\n", transform = { "- $it" })
        }
        val model = s.resolveModel(ProviderKeyLookup.LIVE_LOOK)
        // For example, fr-CA becomes "French (Canada) (fr-CA), ...". An unrecognised tag whose
        // display name is blank or equals the tag is passed through unchanged.
        val language = s.voiceLanguage.let { v ->
            if (v.equals("pt-PT", ignoreCase = true)) {
                "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
            } else {
                val displayName = Locale.forLanguageTag(v).getDisplayName(Locale.ENGLISH)
                if (displayName.isNotBlank() && !displayName.equals(v, ignoreCase = true)) {
                    "$displayName ($v), with that region's spelling and words"
                } else {
                    v
                }
            }
        }
        val system = """
        You narrate a live first-person camera feed for someone wearing smart glasses. Each message is a new
        frame plus your recent narration. Describe only what is new, changed, or important for the wearer in
        at most two short spoken sentences, with no markdown. Mention hazards, people approaching, signs, and
        text that is readable. If nothing meaningful changed since the last narration, reply with exactly:
        NONE. Reply in $language.
    """.trimIndent()
        // One user message carries the history text and the frame encoded as single-line Base64.
        val messages = listOf(
            ChatMessage.user(
                historyText,
                Base64.encodeToString(jpeg, Base64.NO_WRAP)
            )
        )
        val req = MessagesRequest(
            model = model,
            maxTokens = 1500,
            system = system,
            messages = messages
        )
        // The start time lets the inference time count against the interval.
        val start = System.currentTimeMillis()
        try {
            val text = generate(req)
            inferenceCounter.update { it + 1 }
            // "NONE" means nothing changed since the last narration.
            if (text.isNotEmpty() && !text.trim().removeSuffix(".").trim().equals("NONE", ignoreCase = true)) {
                // Only non-sentinel replies enter the history, so "none." or " NONE " never shows
                // up as past narration.
                recent.addLast(text)
                while (recent.size > 5) recent.removeFirst()
                narrations.update { old ->
                    (old + Narration(System.currentTimeMillis(), text)).takeLast(50)
                }
                speech.voiceStore.speak(text, false)
                val link = LocaleHelper.localizeContext(app).getString(R.string.placeholder_action_prompt)
                glasses.sendDisplayText(link, text)
                // The loop does not capture the next frame until waitForEngine returns.
                speech.waitForEngine()
            }
            status.value = LocaleHelper.localizeContext(app).getString(R.string.narration_status_active)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that stopping the session ends the loop instead of being
            // shown as an error.
            if (e is CancellationException) throw e
            status.value = ErrorMapper.toUiError(e, s.aiProvider).resolveText(LocaleHelper.localizeContext(app))
            // After a failure there is a three-second back-off, and the normal interval wait still
            // follows.
            delay(3000)
        }
        val elapsed = System.currentTimeMillis() - start
        // For example, with a 5 s interval and a 3200 ms call the wait is 1800 ms; a 6 s call gets
        // the 500 ms floor.
        delay((s.liveLookIntervalSec * 1000L - elapsed).coerceAtLeast(500))
    }
}
