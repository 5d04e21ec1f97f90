/*
 * Runs a spoken reply to a notification: it asks for dictation, listens, reads the reply back,
 * listens for confirmation and sends the text through the action's PendingIntent. A prompt that
 * cannot be spoken ends the job silently, while empty speech or an invalid action ends it with a
 * status message.
 */
package app.reply

import android.app.KeyguardManager
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import app.locale2.createLocaleContext
import app.locale2.localizeContext
import ca.weltatec.belvito.R
import app.util.emitLocalized
import java.util.Locale

class ReplyDeliveryJob(private val controller: ReplyNotificationController, private val action: ReplyAction) {
    suspend operator fun invoke() {
        val context = controller.app
        // Spoken prompts use this voice-language context, while status text below uses
        // localizeContext() instead.
        val locale = context.createLocaleContext(controller.notificationFilter.voiceLanguage)
        val contact = if (action.contactName.isBlank()) locale.getString(R.string.notification_default_speaker) else action.contactName
        
        if (!controller.sendReply(locale.getString(R.string.notification_dictate_reply, contact, action.label))) return
        emitLocalized(context, R.string.notification_listening_reply, controller.statusTextFlow)
        
        // Waits up to 6 s for speech, then trims the reply and caps it at 1,500 characters.
        val reply = controller.relay.listenOnce(controller.notificationFilter.speechLanguage, 6_000L)?.trim()?.take(1500)
        // The action is checked again here because listening suspends for seconds before this
        // point.
        if (reply.isNullOrBlank() || !controller.isReplyValid(action)) { 
            emitLocalized(context, R.string.notification_speech_empty, controller.statusTextFlow); return 
        }

        if (!controller.sendReply(locale.getString(R.string.notification_confirm_reply, contact, action.label, reply))) return
        emitLocalized(context, R.string.notification_listening_confirmation, controller.statusTextFlow)
        
        // The answer is normalized before matching, so "Send it!" becomes "send it" and is
        // accepted; other words or silence lead to the empty-speech message.
        val confirmation = controller.relay.listenOnce(controller.notificationFilter.speechLanguage, 4_000L)
            ?.trim()?.lowercase(Locale.ROOT)?.trimEnd('.', '!', '?')

        if (confirmation in listOf("send", "send it", "enviar", "envia") && controller.isReplyValid(action)) {
            // Actions flagged requiresUnlock are refused while the device is locked.
            if (action.requiresUnlock && context.getSystemService(KeyguardManager::class.java)!!.isDeviceLocked) {
                emitLocalized(context, R.string.notification_reply_unavailable, controller.statusTextFlow); return
            }
            
            // The same reply text is stored under every remote input's result key and marked as
            // free-form input.
            val results = Bundle().apply { action.inputs.forEach { putCharSequence(it.resultKey, reply) } }
            val intent = Intent().apply { 
                RemoteInput.addResultsToIntent(this@ReplyDeliveryJob.action.inputs, this, results)
                RemoteInput.setResultsSource(this, RemoteInput.SOURCE_FREE_FORM_INPUT) 
            }
            try {
                action.intent.send(context, 0, intent)
                // After a successful send, the pending reply and hint are cleared and actionJob is
                // cancelled before the sent message is spoken.
                controller.pendingReply = null; controller.quickReplyHintFlow.value = null
                controller.actionJob?.cancel()
                controller.statusTextFlow.value = context.localizeContext().getString(R.string.notification_reply_sent_status, action.label)
                controller.sendReply(locale.getString(R.string.notification_reply_sent, action.label))
            } catch (e: PendingIntent.CanceledException) {
                controller.pendingReply = null; controller.quickReplyHintFlow.value = null
                controller.statusTextFlow.value = context.localizeContext().getString(R.string.notification_reply_failed, action.label)
            }
        } else emitLocalized(context, R.string.notification_speech_empty, controller.statusTextFlow)
    }
}
