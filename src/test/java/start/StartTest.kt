package start

import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.save

/** The start: onboarding on a first start; once onboarded, home with its bottom bar (behind the paywall). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartOnboardsThenHomeHasTheBottomBar() {
        val app = RuntimeEnvironment.getApplication() as BelvitoApp
        val home = app.getString(R.string.nav_home)
        val first = StartDriver.launch()
        assertFalse(first.texts().toString(), home in first.texts())

        app.graph.settingsStore.save { it.copy(onboardingDone = true) }
        val next = StartDriver.launch()
        // No membership: the paywall opens over home, with the consent question.
        next.tap(app.getString(R.string.consent_deny))
        next.activity.onBackPressedDispatcher.onBackPressed()
        next.settle()
        assertTrue(next.texts().toString(), next.texts().containsAll(listOf(home, app.getString(R.string.nav_tools), app.getString(R.string.nav_settings))))
    }
}
