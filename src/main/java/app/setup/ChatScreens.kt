package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.belvito.bridge.AppViewModel
import app.billing2.BillingConnectJob
import app.billing2.MembershipPlanParser
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ChatScreens {
    /**
     * The membership screen: the plan with its trial and prices, the promo, the checkouts, and
     * activation by e-mail or code. Every refusal of the server shows below the form.
     */
    @Composable
    @JvmStatic
    fun BillingContent(navigator: NavHostController, padding: PaddingValues) {
        val context = LocalContext.current
        val resources = context.resources
        val viewModel = BelvitoApp.graphOf(context)
        val membership = viewModel.membership
        val scope = rememberCoroutineScope()
        val plans = membership.plansFlow.collectAsState()
        val promo by membership.promoFlow.collectAsState()
        val details = membership.state.collectAsState()
        val busy = membership.busyFlow.collectAsState()
        val error = membership.errorFlow.collectAsState()
        val subscribed = remember { derivedStateOf { details.value.active } }
        LaunchedEffect(Unit) { BillingConnectJob(membership).connect() }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = MembershipOfferCheck(viewModel, details, null) as suspend CoroutineScope.() -> Unit)
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            promo?.let { Text(resources.getString(R.string.membership_promo_spots, it.left, it.total)) }
            plans.value.promoPriceAt(System.currentTimeMillis())?.let {
                Text(resources.getString(R.string.membership_promo_price, it), color = MaterialTheme.colorScheme.primary)
            }
            val checkout = CheckoutLauncher(viewModel, scope, subscribed, plans, context, "membership", resources) {
                navigator.navigate("home")
            }
            val dismiss = MembershipDismissCheck(viewModel, navigator, details, 0)
            Card {
                CardContent(resources, plans.value, { checkout.invoke() }, { dismiss.invoke() },
                    resources.getString(R.string.membership_start_trial))(this)
            }
            OutlinedButton({ openCheckout(viewModel, resources, context, "lifetime") }, Modifier.fillMaxWidth()) {
                Text(resources.getString(2131756091, MembershipPlanParser.formatPrice(plans.value.lifetimeAmount)))
            }
            SearchFormLambda(
                resources.getString(R.string.membership_activate_subtitle), busy, scope, viewModel, resources,
                remember { mutableStateOf(null) }, remember { mutableStateOf("") }, remember { mutableStateOf("") },
                remember { mutableStateOf(null) }, LocalSoftwareKeyboardController.current,
                remember { mutableStateOf(null) }, error,
            )()
        }
    }

    /** Opens [plan]'s web checkout and logs that it was opened. */
    @JvmStatic
    fun openCheckout(viewModel: AppViewModel, resources: Resources, activity: Context, plan: String) {
        viewModel.analytics.track("checkout_opened", plan)
        openUrl(activity, resources, viewModel.membership.checkoutUrl(plan, "membership"))
    }

    /** Opens [url] in the browser; a failure shows a toast. */
    @JvmStatic
    fun openUrl(context: Context, resources: Resources, url: String) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { Toast.makeText(context, resources.getString(2131755230), Toast.LENGTH_LONG).show() }
    }

    /** Redeems [value] at once, as an e-mail or a code. */
    @JvmStatic
    fun dispatchValue(scope: CoroutineScope, viewModel: AppViewModel, value: String?) {
        if (!value.isNullOrBlank()) scope.launch { LookupCoroutine(viewModel, value.trim()).run() }
    }
}
