/*
 * Runs a speaking block under a watchdog and restores the controller's idle state in finally,
 * whether the block ends normally, fails or is cancelled.
 */
package app.reply

import app.locale2.localizeContext
import ca.weltatec.belvito.R
import app.util.emitLocalized
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class SendWithTimeoutJob(
    private val block: suspend () -> Unit,
    private val controller: ReplyNotificationController, 
    private val key: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val busyFlow = controller.busyFlow
        val bridge = controller.relay
        // Watchdog: cancels the running job as soon as speaking is no longer allowed for this key
        val currentJobId = coroutineContext[Job]!!.let { id -> { scope.launch { while(isActive) { 
            if (controller.isScreenLocked.invoke() || !controller.pausedFlow.value || !controller.notificationFilter.messagesEnabled || !controller.settings.state.value || !controller.notificationFilter.messageApps.contains(key)) {
                emitLocalized(controller.app, R.string.notification_speak_cancelled, controller.statusTextFlow); id.cancel(); break
            }; delay(100L)
        } } } }()

        try { 
            block()
        } catch (e: Exception) { 
            // Cancellation is rethrown so that the watchdog's cancel ends this coroutine instead
            // of showing a TTS error.
            if(e is CancellationException) throw e
            controller.statusTextFlow.value = controller.app.localizeContext().getString(R.string.notification_tts_error) 
        } finally { 
            currentJobId.cancel(); bridge.voiceStore.stopSpeaking(); controller.currentKey = null; controller.currentPackage = null; busyFlow.value = false 
        }
    }
}
