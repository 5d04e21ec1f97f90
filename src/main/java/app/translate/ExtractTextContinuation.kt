package app.translate

import android.util.Base64
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Reads the text in a photo from the store through the AI client, optionally
 * translating it, shows the result and speaks it through the voice engine.
 *
 * @param autoTranslate When true, the text is translated into the settings'
 *   translate target and spoken in that language. When false, the original
 *   text is spoken.
 */
suspend fun extractText(translator: LiveTranslator, autoTranslate: Boolean) {
    translator.sourceTextState.value = ""
    // Declared outside try so that finally can restore it. It stays null if reading the settings
    // fails, and then nothing is cleared.
    var voiceLang: String? = null
    try {
        val settings = translator.preferences.settings.first()
        voiceLang = settings.voiceLanguage
        translator.store.sendDisplayText(LocaleHelper.localizeContext(translator.app).getString(R.string.streaming_live_translation_text_analyzing), LocaleHelper.localizeContext(translator.app).getString(R.string.streaming_live_translation_text_translation))

        val image = translator.store.fetchPreviewBytes(1600, 85, false)
        if (image == null) {
            // The store's last status message is preferred over the generic error.
            translator.errorState.value = translator.store.lastMessageFlow.value
                ?: LocaleHelper.localizeContext(translator.app).getString(R.string.translation_error_photo_unavailable)
            return
        }

        // Null means no translation. The same value also picks the speech language below.
        val targetTag = if (autoTranslate) settings.translateTarget else null

        val model = settings.resolveModel(ProviderKeyLookup.TRANSLATE)

        var systemPrompt = "Extract all legible text from the attached photo in reading order. " +
            "Output only that text as plain sentences suitable for reading aloud, with no " +
            "markdown or commentary. If there is no readable text, reply with exactly: NO TEXT."
        if (targetTag != null) {
            // Name the regional variant explicitly; pt-PT gets a fixed description.
            val spoken = if (targetTag.equals("pt-PT", ignoreCase = true)) {
                "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
            } else {
                val name = Locale.forLanguageTag(targetTag).getDisplayName(Locale.ENGLISH)
                // When the name is blank or only echoes the tag, the raw tag is used. For example,
                // fr-CA becomes "French (Canada) (fr-CA)".
                if (name.isBlank() || name.equals(targetTag, ignoreCase = true)) targetTag
                else "$name ($targetTag), with that region's spelling and words"
            }
            systemPrompt += " Then translate it into $spoken and output only the translation."
        }

        // NO_WRAP keeps the encoding on one line, with no line breaks.
        val base64 = Base64.encodeToString(image, Base64.NO_WRAP)
        val request = MessagesRequest(
            model = model,
            maxTokens = 1200,
            system = systemPrompt,
            messages = listOf(ChatMessage.user("Read this.", base64))
        )

        val text = translator.aiClient.completeChat(request).trim()
        translator.sourceTextState.value = text

        // The prompt asks for exactly NO TEXT. The prefix match ignoring case also tolerates
        // trailing punctuation.
        if (text.startsWith("NO TEXT", ignoreCase = true)) {
            // The notice is localized in the voice language because it is spoken in that voice.
            val msg = LocaleHelper.createLocaleContext(translator.app, voiceLang).getString(R.string.translation_error_no_text)
            translator.sourceTextState.value = msg
            // Speak the "no text" notice and show it.
            translator.engine.voiceStore.setLanguage(voiceLang)
            translator.engine.voiceStore.speak(msg, false)
            translator.store.sendDisplayText(LocaleHelper.localizeContext(translator.app).getString(R.string.streaming_live_translation_text_analyzing), msg)
            return
        }

        // Show the extracted text.
        translator.store.sendDisplayText(LocaleHelper.localizeContext(translator.app).getString(R.string.streaming_live_translation_text_analyzing), text)

        // Speak the result in the target language and wait for the engine to finish.
        translator.engine.voiceStore.setLanguage(targetTag ?: voiceLang)
        translator.engine.voiceStore.speak(text, false)
        // Speech must finish before the voice switches back. Otherwise the text would be cut off
        // or read in the wrong language.
        translator.engine.waitForEngine()
        translator.engine.voiceStore.setLanguage(voiceLang)
    } catch (error: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        if (error is CancellationException) throw error
        translator.errorState.value = ErrorMapper.toUiError(error, translator.aiClient.provider.id).resolveText(LocaleHelper.localizeContext(translator.app))
    } finally {
        // Always restore the voice language and reset the running state, even on failure.
        if (voiceLang != null) translator.engine.voiceStore.setLanguage(voiceLang)
        // The finally block also runs on the early returns above.
        translator.startingState.value = false
        translator.job = null
    }
}
