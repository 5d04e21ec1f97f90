/*
 * Expires a quick reply two minutes after it was offered.
 */
package app.reply

import ca.weltatec.belvito.R
import app.util.emitLocalized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ReplyExpiryJob(private val controller: ReplyNotificationController, private val action: ReplyAction) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(120_000L)
        // This is an identity check, so if a newer ReplyAction has replaced this one meanwhile,
        // nothing is reset.
        if (controller.pendingReply === action) {
            controller.reset()
            emitLocalized(controller.app, R.string.msg_quick_reply_expired, controller.statusTextFlow)
        }
    }
}
