/*
 * Draws the membership page and starts the work it needs. On entering, three effects run: one
 * calls BillingConnectJob's connect for the membership, one starts the Play Billing client's
 * connection unless the client is already ready, and one runs MembershipOfferCheck. The body shows
 * the billing message, then either the active-member line alone or the full offer. The offer is
 * the pending web-checkout card, the promo lines, the plan card, a second purchase button and the
 * activation form. Every value shown comes from flows on the membership, license and billing
 * objects, so the page follows their changes.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import adapters.ComponentWrapper
import app.belvito.bridge.UiStateAction
import app.billing2.BillingConnectJob
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.NavigationScaffold

/**
 * The membership screen: the member state, or the plan with its trial and prices, the promo, the
 * checkouts (a web checkout opened earlier is claimed from its card) and activation by e-mail or
 * code. Opening it loads the plans and connects Play Billing, which restores a purchase made
 * before; the server's refusals and Play's answers show on it.
 */
@Composable
fun PaywallScreen(navigator: NavHostController, padding: PaddingValues) {
    val graph = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val resources = activity.resources
    val membership = graph.membership
    val scope = rememberCoroutineScope()
    val plans = membership.plansFlow.collectAsState()
    val promo by membership.promoFlow.collectAsState()
    val details = membership.state.collectAsState()
    val member by graph.license.state.collectAsState()
    val busy = membership.busyFlow.collectAsState()
    val error = membership.errorFlow.collectAsState()
    val purchaseMessage by graph.billing.messageFlow.collectAsState()
    val checkoutStarted by membership.checkoutStartedState.collectAsState()
    // Recomputed only when the membership details change; it is true while they are active.
    val subscribed = remember { derivedStateOf { details.value.active } }
    LaunchedEffect(membership) { BillingConnectJob(membership).connect() }
    // Keyed on the billing object. Re-entering the screen with a client that is already ready
    // starts no second connection.
    LaunchedEffect(graph.billing) {
        if (!graph.billing.isReady) graph.billing.billingClient.startConnection(ComponentWrapper(graph.billing))
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = MembershipOfferCheck(graph, details, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().padding(padding)) {
        NavigationScaffold(resources.getString(R.string.home_belvito_plus_title)) { navigator.popBackStack() }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            purchaseMessage?.let { Text(it.resolveText(activity), color = MaterialTheme.colorScheme.primary) }
            // A member sees only the active line. The early return skips the checkout card, the
            // plans and the activation form.
            if (member) {
                Text(resources.getString(R.string.home_membership_active), style = MaterialTheme.typography.titleMedium)
                return@Column
            }
            // A web checkout opened earlier waits to be claimed; the server's refusal shows below the form.
            if (checkoutStarted != 0L) {
                // Tapping the card claims the checkout in a coroutine tied to this screen. Leaving
                // the screen cancels a claim that is still under way.
                Card({ scope.launch { collectState(graph) } }, Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(resources.getString(R.string.membership_checkout_pending_title), style = MaterialTheme.typography.titleSmall)
                        Text(resources.getString(R.string.membership_checkout_pending_message), style = MaterialTheme.typography.bodySmall)
                        // Forgets the checkout, so the card no longer shows.
                        TextButton({ UiStateAction(graph, 26)() }) { Text(resources.getString(R.string.dismiss)) }
                    }
                }
            }
            // Shows the spots left and the total, only while the promo flow holds a promo.
            promo?.let { Text(resources.getString(R.string.membership_promo_spots, it.left, it.total)) }
            // The promo price is looked up for the clock's current time on each recomposition;
            // null hides the line.
            plans.value.promoPriceAt(System.currentTimeMillis())?.let {
                Text(resources.getString(R.string.membership_promo_price, it), color = MaterialTheme.colorScheme.primary)
            }
            // CheckoutLauncher gets the subscribed and plans states, so it reads their current
            // values, and it gets a lambda that pops this route.
            val checkout = CheckoutLauncher(graph, scope, subscribed, plans, activity, "membership", resources) {
                navigator.popBackStack()
            }
            val dismiss = MembershipDismissCheck(graph, navigator, details, 0)
            Card {
                CardContent(resources, plans.value, { checkout.invoke() }, { dismiss.invoke() },
                    resources.getString(R.string.membership_start_trial))(this)
            }
            val lifetime = PurchaseOptionAction(graph, activity, resources, 1)
            OutlinedButton({ lifetime.invoke() }, Modifier.fillMaxWidth()) { ButtonContent(resources, plans, 2)() }
            // The form's fields and results live in states remembered at this call site. They
            // survive recompositions but start over each time the page is opened. Because of the
            // early return above, they are never created for a member.
            SearchFormLambda(
                resources.getString(R.string.membership_activate_subtitle), busy, scope, graph, resources,
                remember { mutableStateOf(null) }, remember { mutableStateOf("") }, remember { mutableStateOf("") },
                remember { mutableStateOf(null) }, LocalSoftwareKeyboardController.current,
                remember { mutableStateOf(null) }, error,
            )()
        }
    }
}
