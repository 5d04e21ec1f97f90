package app.setup

import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartDriver
import testing.save

/** A code typed on the membership screen goes to the membership server, which refuses it (the stand-in refuses every code). */
@RunWith(RobolectricTestRunner::class)
class MembershipCodeTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    @After
    fun stop() = app.let { it.graph.scope.cancel(); MockDeviceKit.getInstance(it).disable() }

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
}
