/*
 * Runs one narration session. It sets a starting status and hands the preview start, the camera
 * step and the narration loop to NoteIcons.runSession. Failure or errors are reported through the
 * controller's status. The finally block always stops speech and clears the running flag, even on
 * cancellation.
 */
package app.narration

import ai.anthropic.ErrorMapper
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import shared.NoteIcons

internal suspend fun CoroutineScope.narrationSession(controller: NarrationController) {
    try {
        val status = controller.status
        status.value = LocaleHelper.localizeContext(controller.app).getString(R.string.narration_starting_preview)
        val success = NoteIcons.runSession(
            { startPreviewer(controller.glasses) },
            { warmUpCamera(controller.glasses) },
            { controller.narrationLoop() }
        )
        if (!success) {
            // A failed run shows the glasses' last message if there is one, otherwise a generic
            // error.
            status.value = controller.glasses.lastMessageFlow.value ?: LocaleHelper.localizeContext(controller.app).getString(R.string.error_generic)
        }
    } catch (cause: CancellationException) {
        // Rethrown so cancellation propagates; the finally block still runs.
        throw cause
    } catch (err: Exception) {
        val localized = LocaleHelper.localizeContext(controller.app)
        val message = ErrorMapper.toUiError(err, controller.ai.provider.id).resolveText(LocaleHelper.localizeContext(controller.app))
        controller.status.value = localized.getString(R.string.narration_error_format, message)
    } finally {
        controller.speech.voiceStore.stopSpeaking()
        controller.running.value = false
    }
}
