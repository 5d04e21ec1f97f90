package app.setup

import android.content.Context
import android.content.res.Resources
import app.locale2.createLocaleContext
import app.navigation2.NavRequester
import app.belvito.bridge.AppViewModel

internal fun showNotice(context: Context, messageId: Int, resources: Resources, requestFromToken: Boolean, target: NavRequester, tabId: String, defaultTabId: AppViewModel, container: androidx.compose.runtime.MutableState<String>, query: Int) {
    // Both branches run identical steps, so query does not change the outcome.
    when (query) {
        0 -> {
            val englishMessage = createLocaleContext(context, "en").getString(messageId)
            val displayText = resources.getString(messageId)
            // Unlike the demo message path, false is passed as the seventh argument here.
            submitQuestion(requestFromToken, target, tabId, defaultTabId, container, englishMessage, false, displayText)
        }
        else -> {
            val englishMessage = createLocaleContext(context, "en").getString(messageId)
            val displayText = resources.getString(messageId)
            submitQuestion(requestFromToken, target, tabId, defaultTabId, container, englishMessage, false, displayText)
        }
    }
}
