package ca.weltatec.belvito.features.messages

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import ca.weltatec.belvito.BelvitoApp

class MessageNotificationListener : NotificationListenerService() {

    private val controller
        get() = BelvitoApp.graphOf(this).replyController

    override fun onListenerConnected() {
        // Paused while connected. Both disconnect and destroy clear it, so neither exit leaves it
        // set.
        controller.setPaused(true)
        runCatching {
            // Replays notifications already showing with false; runCatching keeps a failure here
            // from breaking the connection.
            for (sbn in activeNotifications.orEmpty()) {
                controller.onNotificationPosted(sbn, false)
            }
        }
    }

    override fun onListenerDisconnected() {
        controller.setPaused(false)
    }

    override fun onDestroy() {
        controller.setPaused(false)
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        runCatching { controller.onNotificationPosted(sbn, true) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        with(controller) {
            recentNotifications.remove(sbn.key)
            // Dropping the notification behind the pending or current reply clears that reply
            // state.
            if (pendingReply?.sourceId == sbn.key || currentKey == sbn.key) {
                reset()
                statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.notif_glasses_reply_dismissed)
            }
        }
    }
}
