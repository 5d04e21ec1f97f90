package app.translate

import app.locale2.LocaleHelper
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.first
import capture.CaptureSession

/**
 * Starts dictation for [session] once the settings are loaded and shows which
 * languages are being translated. If dictation cannot start, the error is
 * reported and the session is ended.
 */
suspend fun handleLanguageMismatch(translator: LiveTranslator, session: CaptureSession) {
    val rules = translator.preferences.settings.first()
    // Loading the settings suspends. This identity check keeps a replaced or stopped session from
    // starting dictation.
    if (translator.session !== session) return  // session was replaced or stopped

    val started = translator.engine.startDictation(
        rules.speechLanguage,
        onResult = { translator.onUtterance(session, it) },
        onPartial = { translator.sourceTextState.value = it },
        onError = { translator.onDictationError() },
        onReleased = { translator.onDictationReady(session) },
    )

    if (!started) {
        StringResources.emitString(translator.app, R.string.live_translation_error_start, translator.errorState)
        // The channel and recorder are released and the session is cleared, so later callbacks
        // find no active session.
        session.channel.close()
        session.job.cancel()
        translator.session = null
        translator.runningState.value = false
        return
    }
    val error = LocaleHelper.localizeContext(translator.app).getString(R.string.translation_lang_switch)
    // displayLanguage uses the default display locale, not the localized app context.
    val sourceName = java.util.Locale.forLanguageTag(rules.speechLanguage).displayLanguage
    val targetName = java.util.Locale.forLanguageTag(rules.translateTarget).displayLanguage
    translator.store.sendDisplayText(error, LocaleHelper.localizeContext(translator.app).getString(R.string.translation_listening_translation, sourceName, targetName))
}
