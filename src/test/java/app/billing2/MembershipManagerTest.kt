package app.billing2

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.settings.UserSettings
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val membership = MembershipManager(context, flowOf(UserSettings(apiAddresses = mapOf("MEMBERSHIP" to ReplacementServer.start()))))

    @Test
    fun plansAndPromoComeFromTheServer() = runBlocking {
        membership.fetchPlans()
        val plans = membership.plansFlow.value
        assertEquals("US$8", plans.monthlyPriceText)
        assertEquals("US$4", plans.promoPriceAt(System.currentTimeMillis()))
        assertEquals(Promo(100, 100), membership.promoFlow.value)
    }

    @Test
    fun aCodeAndAnEmailAreRefusedInTheAppsWords() = runBlocking {
        assertFalse(membership.redeemCode("PLUS-2024"))
        assertEquals(context.getString(R.string.membership_code_invalid), membership.errorFlow.value!!.resolveText(context))
        assertFalse(membership.activate("me@example.com"))
        assertEquals(context.getString(R.string.membership_not_found), membership.errorFlow.value!!.resolveText(context))
        assertFalse(membership.planFlow.value)
    }

    @Test
    fun anUnreachableServerIsNamedAndGrantsNothing() = runBlocking {
        val closed = java.net.ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val offline = MembershipManager(context, flowOf(UserSettings(apiAddresses = mapOf("MEMBERSHIP" to "http://localhost:$closed"))))
        assertFalse(offline.redeemCode("PLUS-2024"))
        assertEquals(context.getString(R.string.membership_unreachable), offline.errorFlow.value!!.resolveText(context))
        assertFalse(offline.planFlow.value)
    }
}
