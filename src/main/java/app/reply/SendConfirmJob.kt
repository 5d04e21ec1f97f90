/*
 * Announces an incoming message aloud, quoting its reply text when present, and updates the status
 * before and after speaking.
 */
package app.reply

import app.locale2.createLocaleContext
import app.locale2.localizeContext
import ca.weltatec.belvito.R

class SendConfirmJob(
    private val controller: ReplyNotificationController, 
    private val name: String?, 
    private val reply: String, 
    private val message: String, 
    private val action: ReplyAction?
) {
    suspend operator fun invoke() {
        controller.statusTextFlow.value = controller.app.localizeContext().getString(R.string.notification_confirm_send_status, name)
        val locale = controller.app.createLocaleContext(controller.notificationFilter.voiceLanguage)
        // Only the message is capped at 1,500 characters, and a non-blank reply selects the longer
        // template.
        val prompt = if (!reply.isBlank()) 
            locale.getString(R.string.notification_confirm_with_reply, name, reply, message.take(1500))
            else locale.getString(R.string.notification_confirm_simple, name, message.take(1500))
        
        // The ready status is set only if speaking succeeded, and it differs by whether a
        // quick-reply action exists.
        if (controller.sendReply(prompt)) {
            controller.statusTextFlow.value = controller.app.localizeContext().getString(
                if (action != null) R.string.status_ready_quick_reply else R.string.status_ready_notifications
            )
        }
    }
}
