/*
 * Submits the glasses marker demo message, or text already held in the state, through
 * submitQuestion, passing an English copy for sending and a copy in the current locale for
 * display.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.navigation.NavHostController
import app.locale2.LocaleHelper
import app.setup.ChatScreens.submitQuestion
import app.belvito.bridge.AppViewModel

internal fun showLocalizedMessage(context: Context, resources: Resources, useFallback: Boolean, settings: NavHostController, title: String, container: AppViewModel, state: androidx.compose.runtime.MutableState<String>) {
    // The English copy comes from a context forced to the en locale, so it does not follow the
    // device language; the display copy uses the given resources.
    val englishMessage = LocaleHelper.createLocaleContext(context, "en").getString(ca.weltatec.belvito.R.string.glasses_marker_demo_message)
    val localizedDisplay = resources.getString(ca.weltatec.belvito.R.string.glasses_marker_demo_message)
    // These calls pass true for the seventh argument, where showNotice passes false.
    submitQuestion(useFallback, settings, title, container, state, englishMessage, true, localizedDisplay)
}

// Submits the text already held in [state], falling back to the demo message when it is blank.
internal fun showCurrentOrLocalizedMessage(state: androidx.compose.runtime.MutableState<String>, context: Context, resources: Resources, useFallback: Boolean, settings: NavHostController, title: String, container: AppViewModel) {
    // Each copy falls back on its own check; a state of only spaces gets the English demo text to
    // send and the localized demo text to show, while non-blank text is used unchanged for both.
    var englishMessage = state.value
    if (englishMessage.isBlank()) {
        englishMessage = LocaleHelper.createLocaleContext(context, "en").getString(ca.weltatec.belvito.R.string.glasses_marker_demo_message)
    }
    var localizedDisplay = state.value
    if (localizedDisplay.isBlank()) {
        localizedDisplay = resources.getString(ca.weltatec.belvito.R.string.glasses_marker_demo_message)
    }
    submitQuestion(useFallback, settings, title, container, state, englishMessage, true, localizedDisplay)
}
