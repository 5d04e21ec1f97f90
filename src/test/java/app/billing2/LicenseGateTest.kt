package app.billing2

import adapters.ComponentWrapper
import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.settings.SettingsStore
import ca.weltatec.belvito.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicenseGateTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val billing = BillingManager(app, scope)

    private fun purchase(json: String) =
        billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), mutableListOf(Purchase(json, "")))

    @Test
    fun playBillingReportsNotPurchasedAndAPendingPurchaseUnlocksNothing() {
        billing.billingClient.startConnection(ComponentWrapper(billing))
        assertTrue(billing.isReady)
        assertFalse(billing.proStateFlow.value)
        purchase("""{"productId":"belvito_pro","purchaseState":4}""")
        assertFalse(billing.proStateFlow.value)
        assertEquals(app.getString(R.string.billing_purchase_pending), billing.messageFlow.value!!.resolveText(app))
    }

    @Test
    fun gatesStayClosedForAFreeUserWhateverTheSettingsAndOpenOnATestPurchase() = runBlocking {
        val dir = Files.createTempDirectory("settings").toFile()
        val settings = SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") })
        settings.update { it.copy(devUnlock = true, apiAddresses = mapOf("MEMBERSHIP" to ReplacementServer.start())) }
        val membership = MembershipManager(app, settings.settings)
        val license = LicenseStateHolder(billing, membership, settings, scope)
        membership.redeemCode("PLUS-FREE")
        membership.refreshMembership(true)
        assertFalse(license.state.value)
        purchase("""{"productId":"belvito_pro","acknowledged":true}""")
        withTimeout(5_000) { license.state.first { it } }
        Unit
    }
}
