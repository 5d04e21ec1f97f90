/*
 * Reacts to each emitted list of nudge keys by posting at most one membership nudge and one
 * last-day trial card per shown flag. Each shown flag is set and logged to analytics right after
 * its post.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import app.belvito.bridge.AppViewModel
import java.util.concurrent.CancellationException

class NudgeCollector(
    val membershipEnabled: Boolean,
    val homeState: AppViewModel,
    val trialEnabled: Boolean,
    val snackbarHost: Z.v2_2,
    val resources: Resources,
    val membershipShown: MutableState<Any?>,
    val trialShown: MutableState<Any?>,
    val trialLastDayShown: MutableState<Any?>,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val analytics = homeState.analytics
        val bus = homeState.bus
        val trialCardRef = trialShown
        try {
            // The nudge is shown only when its feature is enabled, it has not been shown yet, and
            // the list contains its key. Setting the flag stops later emissions from posting it
            // again.
            if (membershipEnabled && !(membershipShown.value as Boolean) && value.contains("membership-nudge")) {
                bus.post(g2.g_2(27))
                membershipShown.value = true
                analytics.track("membership_offer_shown", "home_nudge")
            }
            if (trialEnabled && !(trialCardRef.value as Boolean) && value.contains("trial-last-day")) {
                bus.post(K.q0_2(12, trialLastDayShown))
                trialCardRef.value = true
                analytics.track("trial_card_last_day_shown", "home")
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so that the collection can stop. Any other exception shows
            // a snackbar instead of failing the flow.
            if (error is CancellationException) {
                throw error
            }
            Z.v2_2.b(snackbarHost, resources.getString(2131755728))
        }
    }
}
