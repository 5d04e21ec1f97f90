package app.glasses

import ca.weltatec.belvito.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.meta.wearable.dat.core.types.ThermalLevel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MockGlassesGraph
import testing.waitFor

/** The thermal cooldown as the app starts it: hot glasses pause the running work and warn. */
@RunWith(RobolectricTestRunner::class)
class ThermalPauseTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun hotGlassesStopLiveLookAndWarnUntilTheyCool() {
        val graph = mock.start()
        // Live look is for members: this test buys the membership.
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor { graph.license.state.value }
        graph.narration.start()
        waitFor { graph.narration.running.value }

        mock.glasses.setThermalLevel(ThermalLevel.SEVERE)
        waitFor(Duration.ofMillis(20)) { !graph.narration.running.value }
        assertEquals(graph.app.getString(R.string.error_thermal_shutdown), graph.glasses.lastError.value)

        // Once cool, the warning is cleared.
        mock.glasses.setThermalLevel(ThermalLevel.NONE)
        waitFor(Duration.ofMillis(20)) { graph.glasses.lastError.value == null }
    }
}
