/*
 * Holds one notification's reply target: its PendingIntent, remote inputs and labels, stamped at
 * construction with elapsed realtime, which ignores wall-clock changes.
 */
package app.reply

import android.app.PendingIntent
import android.app.RemoteInput
import android.os.SystemClock

class ReplyAction(
    val sourceId: String?, 
    val sender: String?, 
    val label: String, 
    val contactName: String, 
    val intent: PendingIntent, 
    val inputs: Array<RemoteInput>, 
    val requiresUnlock: Boolean
) { val createdAt = SystemClock.elapsedRealtime() }
