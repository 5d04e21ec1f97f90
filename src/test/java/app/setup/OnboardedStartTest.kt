package app.setup

import ai.anthropic.AiProvider
import android.content.Context
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartDriver
import testing.save

/**
 * Once onboarded: a code typed on the membership screen goes to the membership server, which refuses it (the
 * stand-in refuses every code), and the setup steps reached are counted once the user agrees to usage events.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardedStartTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    @After
    fun stop() = StartDriver.close()

    @Test
    fun aTypedCodeIsRedeemedAndItsRefusalShows() {
        app.graph.settingsStore.save { it.copy(onboardingDone = true) }
        val screen = StartDriver.launch()
        screen.tap(app.getString(R.string.consent_deny))
        screen.type(app.getString(R.string.membership_email_or_code), "BELVITO-1234")
        screen.tap(app.getString(R.string.membership_redeem_code))
        val refused = app.getString(R.string.membership_code_invalid)
        screen.waitUntil { refused in screen.texts() }
        assertTrue(screen.texts().toString(), refused in screen.texts())
    }

    @Test
    fun theSetupStepsReachedAreCountedOnceTheUserAgrees() {
        app.graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        app.graph.settingsStore.save { it.copy(onboardingDone = true) }
        val screen = StartDriver.launch()
        screen.tap(app.getString(R.string.consent_allow))
        // A step already counted is not counted again: nothing is queued, so no installation id is made.
        val usage = app.getSharedPreferences("belvito.usage", Context.MODE_PRIVATE)
        usage.edit().remove("installation").commit()
        app.graph.analytics.trackOnce("setup_step", "tour_finished")
        app.graph.analytics.trackOnce("setup_step", "key_ready")
        assertFalse(usage.contains("installation"))
        app.graph.analytics.trackOnce("setup_step", "glasses_error")
        assertTrue(usage.contains("installation"))
    }
}
