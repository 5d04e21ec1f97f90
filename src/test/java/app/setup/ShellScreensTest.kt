package app.setup

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.ReplacementServer
import testing.save

/** The membership and permissions routes, drawn as the app's nav host draws them. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun show(route: String, screen: @androidx.compose.runtime.Composable (NavHostController) -> Unit) =
        ComposeHost.show(MainActivity::class.java) {
            val activity = LocalContext.current as MainActivity
            CompositionLocalProvider(LocalAppGraph provides activity.graph, LocalMainActivity provides activity) {
                val nav = rememberNavController()
                NavHost(nav, route) { composable(route) { screen(nav) } }
            }
        }

    @Test
    fun thePaywallListsThePlansARefusedTrialLeavesANonMemberAndATestPurchaseShowsTheMembership() {
        val graph = (app as BelvitoApp).graph
        graph.settingsStore.save { it.copy(apiAddresses = mapOf("MEMBERSHIP" to ReplacementServer.start())) }
        val host = show("pro") { ChatScreens.BillingContent(it, PaddingValues()) }
        val res = app.resources
        val plans = listOf(res.getQuantityString(R.plurals.membership_trial_days, 7, 7), "Lifetime access for US\$79")
        host.waitUntil { host.texts().containsAll(plans) }
        assertTrue(host.texts().toString(), host.texts().containsAll(plans))

        host.tap(res.getString(R.string.membership_start_trial))
        val refused = res.getString(R.string.membership_trial_unavailable)
        host.waitUntil { refused in host.texts() }
        assertTrue(host.texts().toString(), refused in host.texts())
        assertFalse(graph.license.state.value)
        assertFalse(res.getString(R.string.home_membership_active) in host.texts())

        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        host.waitUntil { res.getString(R.string.home_membership_active) in host.texts() }
        assertTrue(host.texts().toString(), res.getString(R.string.home_membership_active) in host.texts())
    }

    @Test
    fun aPendingWebCheckoutsCardClaimsItTheRefusalShowsWithNothingGrantedAndItsDismissForgetsIt() {
        val graph = (app as BelvitoApp).graph
        graph.settingsStore.save { it.copy(apiAddresses = mapOf("MEMBERSHIP" to ReplacementServer.start())) }
        graph.membership.checkoutUrl("monthly", "membership")
        val host = show("pro") { ChatScreens.BillingContent(it, PaddingValues()) }
        val res = app.resources
        host.tap(res.getString(R.string.membership_checkout_pending_title))
        val refused = res.getString(R.string.membership_checkout_not_found)
        host.waitUntil { refused in host.texts() }
        assertTrue(host.texts().toString(), refused in host.texts())
        assertFalse(graph.license.state.value)
        assertTrue(res.getString(R.string.membership_checkout_pending_title) in host.texts())
        // Its Dismiss forgets the checkout: the card goes, and the stored start with it.
        host.tap(res.getString(R.string.dismiss))
        host.waitUntil { res.getString(R.string.membership_checkout_pending_title) !in host.texts() }
        assertFalse(host.texts().toString(), res.getString(R.string.membership_checkout_pending_title) in host.texts())
        assertFalse(graph.membership.prefs.contains("checkout_started"))
    }

    @Test
    fun thePermissionsShowWhatIsAllowedAndAskForWhatIsMissing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = show("permissions") { ChatScreens.PermissionScreen(it, PaddingValues()) }
        val res = app.resources
        val stateOf = { name: Int -> host.texts().let { it[it.indexOf(res.getString(name)) + 1] } }
        assertEquals(res.getString(R.string.permission_granted), stateOf(R.string.permission_microphone))
        assertEquals(res.getString(R.string.permission_denied), stateOf(R.string.permission_bluetooth))

        // The one button asks for bluetooth; the answer comes back through the activity.
        host.tap(res.getString(R.string.permission_request))
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        @Suppress("DEPRECATION")
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle()
        assertEquals(res.getString(R.string.permission_granted), stateOf(R.string.permission_bluetooth))
    }
}
