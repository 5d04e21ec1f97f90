/*
 * After sleeping for the whole limit, shows a minutes-left warning on the glasses, posts a
 * limit-reached error and stops the session. Cancelling the job during the wait skips all of it.
 */
package app.export


import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import kotlinx.coroutines.delay

internal class RemainingTimeNotifier(
    private val limitSeconds: Int,
    private val session: RecordingController,
) {
    suspend fun run() {
        val limitApp = session.app
        delay(limitSeconds * 1_000L)
        val warningTitle = limitApp.getString(R.string.warn_limit)
        // Whole minutes by integer division, so 90 s gives 1 and 30 s gives 0 for plural
        // selection.
        val warningMinutes = limitSeconds / 60
        val loc = LocaleHelper.localizeContext(limitApp)
        val minutesText = loc.resources.getQuantityString(R.plurals.minutes_left, warningMinutes, warningMinutes)
        session.glasses.sendDisplayText(warningTitle, minutesText)
        val limitMinutes = limitSeconds / 60
        val loc2 = LocaleHelper.localizeContext(limitApp)
        session.errorFlow.value = loc2.resources.getQuantityString(R.plurals.limit_reached, limitMinutes, limitMinutes)
        session.stop()
    }
}
