package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.SharedFlow
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ChatScreens {
    /** The home tab. */
    @Composable
    fun showChatScreen(navigator: NavHostController, padding: PaddingValues) = HomeScreen(navigator, padding)

    /** The tools tab. */
    @Composable
    fun ToolsScreen(navigator: NavHostController, padding: PaddingValues) = ToolsGridScreen(navigator, padding)

    /** First-start setup, the onboarding pager. */
    @Composable
    fun setupScreen(navigator: NavHostController, padding: PaddingValues, permissionResult: SharedFlow<Map<String, Boolean>>) =
        OnboardingScreen(navigator, padding, permissionResult)

    /** The boolean held in [state]. */
    @JvmStatic
    fun getBooleanValue(state: State<*>): Boolean = state.value as Boolean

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
