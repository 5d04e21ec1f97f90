/*
 * Submits a notice, looked up by its string resource id, through submitQuestion with an English
 * copy for sending and a copy in the current locale for display.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.navigation.NavHostController
import app.locale2.LocaleHelper
import app.setup.ChatScreens.submitQuestion
import app.belvito.bridge.AppViewModel

internal fun showNotice(context: Context, messageId: Int, resources: Resources, requestFromToken: Boolean, target: NavHostController, tabId: String, defaultTabId: AppViewModel, container: androidx.compose.runtime.MutableState<String>, query: Int) {
    // Query 0 and every other value take the same steps, so the result does not depend on query.
    when (query) {
        0 -> {
            val englishMessage = LocaleHelper.createLocaleContext(context, "en").getString(messageId)
            val displayText = resources.getString(messageId)
            // False is passed as the seventh argument, unlike the demo-message functions, which
            // pass true.
            submitQuestion(requestFromToken, target, tabId, defaultTabId, container, englishMessage, false, displayText)
        }
        else -> {
            val englishMessage = LocaleHelper.createLocaleContext(context, "en").getString(messageId)
            val displayText = resources.getString(messageId)
            submitQuestion(requestFromToken, target, tabId, defaultTabId, container, englishMessage, false, displayText)
        }
    }
}
