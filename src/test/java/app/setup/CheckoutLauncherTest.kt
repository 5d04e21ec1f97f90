/*
 * Drives CheckoutLauncher twice over one AppViewModel whose membership address points at a
 * ReplacementServer. The first launch gets the fetched plans and should refuse with a toast. The
 * second gets an empty MembershipPlans on a real activity and should start an activity whose data
 * is the monthly checkout URL. Both launches share the same free flag, which stays false.
 */
package app.setup

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import app.belvito.bridge.AppViewModel
import app.billing2.MembershipPlans
import ca.weltatec.belvito.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutLauncherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)

    @Test
    fun aNoCardTrialIsRefusedInTheAppsWordsAndTheMonthlyPlanOpensItsCheckout() = runBlocking {
        // The membership address is pointed at the local server before the plans are fetched on
        // the next line.
        graph.settingsStore.update { it.copy(apiAddresses = mapOf("MEMBERSHIP" to ReplacementServer.start())) }
        graph.membership.fetchPlans()
        val free = mutableStateOf(false)
        // The context here is the application, so the result can only be seen as a toast.
        CheckoutLauncher(graph, this, free, mutableStateOf(graph.membership.plansFlow.value), app, "membership", app.resources) {}.invoke()
        // The toast may come after background work, so this polls every 10 ms; withTimeout fails
        // the test after 5 s with none shown.
        withTimeout(5_000) { while (ShadowToast.shownToastCount() == 0) delay(10) }
        assertEquals(app.getString(R.string.membership_trial_unavailable), ShadowToast.getTextOfLatestToast())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An activity context lets the started intent be read back through its shadow.
        CheckoutLauncher(graph, this, free, mutableStateOf(MembershipPlans()), activity, "membership", app.resources) {}.invoke()
        val url = shadowOf(activity).nextStartedActivity.dataString!!
        // Only the prefix is checked because more query parameters follow the "&"; the URL is the
        // failure message.
        assertTrue(url, url.startsWith(ReplacementServer.baseUrl + "/v1/checkout?plan=monthly&"))
    }
}
