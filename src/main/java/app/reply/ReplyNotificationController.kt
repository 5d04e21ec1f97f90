package app.reply

import android.app.Notification
import android.os.SystemClock
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import app.billing2.LicenseStateHolder
import ca.weltatec.belvito.R
import android.app.Application
import app.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.locale2.LocaleHelper
import app.settings.UserSettings
import app.speech.DictationViewModel

/**
 * Turns incoming message notifications from other apps into spoken announcements through the
 * relay's voice store. It keeps at most one pending reply action and exposes busy state, status
 * text, reply hint, app labels and the pause flag as read-only state flows.
 */
class ReplyNotificationController(
    internal val app: Application,
    internal val relay: DictationViewModel,
    internal val repository: SettingsStore,
    internal val settings: LicenseStateHolder,
    private val scope: CoroutineScope,
    /** The linked glasses' name: messages are read out only on them. */
    private val replySender: () -> String?,
    internal val isScreenLocked: () -> Boolean,
) {
    /**
     * Set to true by startSession; while it is true, onNotificationPosted announces nothing and
     * retrySession returns at once.
     */
    internal val busyFlow = MutableStateFlow(false)
    val busy = busyFlow.asStateFlow()
    internal val statusTextFlow = MutableStateFlow(LocaleHelper.localizeContext(app).getString(R.string.status_no_message))
    val statusText = statusTextFlow.asStateFlow()
    internal val quickReplyHintFlow = MutableStateFlow<String?>(null)
    val quickReplyHint = quickReplyHintFlow.asStateFlow()
    private val packageLabelsFlow = MutableStateFlow<Map<String, String>>(emptyMap())
    val packageLabels = packageLabelsFlow.asStateFlow()
    /**
     * Announcing notifications and keeping a reply valid both require this flag to be true, and
     * setPaused(true) resets and shows the resumed status.
     */
    internal val pausedFlow = MutableStateFlow(false)
    val paused = pausedFlow.asStateFlow()
    internal var notificationFilter = UserSettings()
    internal var currentKey: String? = null
    internal var currentPackage: String? = null
    /**
     * Maps each notification key to its last seen message as (timestamp, text hash), in insertion
     * order, so the oldest keys can be evicted once there are more than 64.
     */
    internal val recentNotifications = LinkedHashMap<String, Pair<Long, Int>>()
    /**
     * Compared by identity in isReplyValid and in the expiry job, so an older timer cannot clear a
     * newer action.
     */
    internal var pendingReply: ReplyAction? = null
    internal var actionJob: Job? = null
    private var replyJob: Job? = null

    init {
        scope.launch {
            var wasPaused = pausedFlow.value
            // drop(1) skips the value that is replayed on collection, and wasPaused filters out
            // repeats; only a change to false cancels a busy reply job and resets.
            pausedFlow.drop(1).collectLatest { p ->
                if (p != wasPaused) {
                    wasPaused = p
                    if (!p) {
                        if (busyFlow.value) replyJob?.cancel()
                        reset(); statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_notifications_paused)
                    }
                }
            }
        }
        // The stored message settings and the membership decide which replies are kept.
        scope.launch { FlowCombineJob(this@ReplyNotificationController)(this) }
    }

    /**
     * Re-announces the stored reply only when no session is busy, the reply still passes
     * isReplyValid, and the relay is neither speaking nor active outside dictation.
     */
    fun retrySession() {
        val reply = pendingReply
        if (busyFlow.value) return
        if (reply == null || !isReplyValid(reply)) {
            statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_expired); return
        }
        if (relay.isActive() && !relay.isDictating() || relay.voiceStore.speaking.value) {
            statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_dictation_active); return
        }
        startSession(reply.sourceId!!, reply.sender!!) { ReplyDeliveryJob(this, reply)() }
    }

    fun setPaused(value: Boolean) {
        pausedFlow.value = value
        if (value) { reset(); statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_resumed) }
    }

    fun onNotificationPosted(sbn: StatusBarNotification, active: Boolean) {
        val n = sbn.notification
        // A notification counts as a message if its category is message or it carries
        // messaging-style messages.
        val isMessage = n.category == Notification.CATEGORY_MESSAGE || n.extras.containsKey(Notification.EXTRA_MESSAGES)
        if (!isMessage) return
        if (sbn.packageName == app.packageName) return

        val appLabel = getAppLabel(sbn.packageName)
        // The label is recorded before the filters run, so packageLabels also lists messaging apps
        // that are not enabled.
        packageLabelsFlow.value = packageLabelsFlow.value + (sbn.packageName to appLabel)

        // Group summary notifications are dropped so that only the individual conversation
        // notifications are announced.
        val isDead = (n.flags and Notification.FLAG_GROUP_SUMMARY) != 0
        if (!notificationFilter.messagesEnabled || !settings.state.value ||
            sbn.packageName !in notificationFilter.messageApps || !isMessage || isDead) return

        val messagingStyle = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)
        val lastMsg = messagingStyle?.messages?.lastOrNull()
        // In MessagingStyle, a message with no person was sent by the device user, so such updates
        // are not read out.
        if (lastMsg != null && lastMsg.person == null) return

        val text = (lastMsg?.text ?: n.extras.getCharSequence(Notification.EXTRA_TEXT))?.toString()?.trim().orEmpty()
        if (!text.isNotBlank()) return
        // With no MessagingStyle the timestamp is 0, so a re-post of key "k" with the same text
        // "Hi" gives an equal pair and returns, and one message is announced once.
        val msgKey = Pair(lastMsg?.timestamp ?: 0L, text.hashCode())
        if (recentNotifications[sbn.key] == msgKey) return
        recentNotifications[sbn.key] = msgKey
        // A LinkedHashMap keeps a re-put key in its first position, so eviction removes the
        // earliest key that was inserted.
        while (recentNotifications.size > 64) recentNotifications.remove(recentNotifications.keys.first())

        // A new message on the notification whose reply is pending drops that reply and stops
        // speech before any of the checks below.
        if (pendingReply?.sourceId == sbn.key) { reset(); statusTextFlow.value = LocaleHelper.localizeContext(app).getString(R.string.status_reply_ready) }

        // Deduplication and label updates above still happen when the message is not announced.
        if (!active || !pausedFlow.value || busyFlow.value || isScreenLocked()) return
        if (relay.voiceStore.speaking.value || (relay.isActive() && !relay.isDictating())) return

        val displayName = (lastMsg?.person?.name ?: n.extras.getCharSequence(Notification.EXTRA_TITLE))
            ?.toString().orEmpty().take(100)
        val rawTitle = (messagingStyle?.conversationTitle ?: n.extras.getCharSequence(Notification.EXTRA_TITLE))
            ?.toString().orEmpty().take(100)
        // Only a free-form reply action whose PendingIntent was created by the posting app is
        // kept; otherwise pendingReply becomes null.
        pendingReply = n.actions?.firstOrNull { action ->
            action.remoteInputs?.any { it.allowFreeFormInput } == true && action.actionIntent?.creatorPackage == sbn.packageName
        }?.let {
            ReplyAction(sbn.key, sbn.packageName, appLabel, rawTitle.ifBlank { displayName }, it.actionIntent, it.remoteInputs.filter { ri -> ri.allowFreeFormInput }.toTypedArray(), it.isAuthenticationRequired)
        }
        quickReplyHintFlow.value = pendingReply?.label
        // Any earlier expiry timer is cancelled so that it cannot outlive the reply it was started
        // for.
        actionJob?.cancel()
        val cr = pendingReply
        if (cr != null) {
            actionJob = scope.launch {
                // A reply created at time t is cleared at t plus 120 s, unless another
                // notification has replaced it first.
                delay(REPLY_WINDOW_MS)
                if (pendingReply === cr) {
                    pendingReply = null
                    quickReplyHintFlow.value = null
                }
            }
        }
        // The spoken text is "label. name: text", for example "Chat. Ann: Hi".
        startSession(sbn.key, sbn.packageName) {
            sendReply("$appLabel. $displayName: $text")
        }
    }

    /**
     * Stops the session job and speech and drops the pending reply and its timer; busyFlow is left
     * as it is.
     */
    fun reset() {
        replyJob?.cancel(); replyJob = null
        relay.voiceStore.stopIfActive()
        pendingReply = null
        quickReplyHintFlow.value = null
        actionJob?.cancel(); actionJob = null
        statusTextFlow.value = LocaleHelper.localizeContext(app).getString(2131756476)
    }

    /**
     * Falls back to the package name when the package is unknown or the lookup throws.
     */
    private fun getAppLabel(packageName: String): String = try {
        app.packageManager.getApplicationLabel(app.packageManager.getApplicationInfo(packageName, 0)).toString()
    } catch (_: Throwable) { packageName }

    /**
     * A running dictation is cancelled first so that it does not overlap the speech, and busy
     * state plus the current key and package are set before the job launches.
     */
    private fun startSession(sourceId: String, sender: String, block: suspend () -> Unit) {
        busyFlow.value = true; currentKey = sourceId; currentPackage = sender
        if (relay.isDictating()) relay.cancelDictation()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            SendWithTimeoutJob(block, this@ReplyNotificationController, sender)(this)
        }
        job.start(); replyJob = job
    }

    internal suspend fun sendReply(text: String): Boolean {
        // Outcome 0 is success; each other outcome shows its own status text.
        val messageId = when (relay.voiceStore.speakPrivately(text, replySender).ordinal) {
            0 -> return true
            1 -> 2131756498
            2 -> 2131756496
            3 -> 2131756485
            else -> throw NoWhenBranchMatchedException()
        }
        // Each outcome other than success sets its own status text and makes the call return
        // false.
        statusTextFlow.value = LocaleHelper.localizeContext(app).getString(messageId)
        return false
    }

    /**
     * Example: a reply created 119 s ago passes the age check, while one created 121 s ago fails;
     * a negative age fails as well.
     */
    internal fun isReplyValid(pr: ReplyAction): Boolean {
        val age = SystemClock.elapsedRealtime() - pr.createdAt
        return pendingReply === pr
            && age in 0..REPLY_WINDOW_MS
            && notificationFilter.messagesEnabled && settings.state.value
            && pr.sender in notificationFilter.messageApps
            && pausedFlow.value
            && !isScreenLocked()
    }

    private companion object {
        /**
         * Shared by the expiry timer in onNotificationPosted and the age check in isReplyValid.
         */
        const val REPLY_WINDOW_MS = 120_000L
    }
}
