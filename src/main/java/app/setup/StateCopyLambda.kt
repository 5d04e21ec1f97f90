/*
 * Returns a copy of the settings with one Boolean flag set to value; n from 0 to 10 picks the
 * flag, and any other n sets keepScreenOn.
 */
package app.setup

import app.settings.DeviceType2
import app.settings.UserSettings

class StateCopyLambda(
    val n: Int,
    val value: Boolean,
) : (UserSettings) -> UserSettings {
    override fun invoke(it: UserSettings) = when (n) {
        0 -> it.copy(debug = value)
        1 -> it.copy(authWarnings = value)
        2 -> it.copy(disableTts = value)
        // For n = 3, true selects GLASSES as the speech engine and false selects ANDROID.
        3 -> it.copy(speechEngine = if (value) DeviceType2.GLASSES else DeviceType2.ANDROID)
        4 -> it.copy(autoModel = value)
        5 -> it.copy(autoReply = value)
        6 -> it.copy(autoReplyContinue = value)
        7 -> it.copy(autoReplySpeak = value)
        8 -> it.copy(autoReplyGoogle = value)
        9 -> it.copy(autoReplyVisible = value)
        10 -> it.copy(continuousPhoto = value)
        else -> it.copy(keepScreenOn = value)
    }
}
