/*
 * Returns the user to a screen saved before checkout, but only when access is active and
 * onboarding is finished. When the membership is still active, the saved route is read and removed
 * from the preferences in one step. It is then opened only if it appears in a fixed allow-list,
 * and only after the navigation graph has emitted its first back stack entry.
 */
package app.ui6

import app.billing2.DetailsModel
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

internal suspend fun checkoutReturnCoroutine(
    chatViewModel: AppViewModel,
    hasAccess: State<DetailsModel>,
    userSettings: State<UserSettings?>,
    navController: NavController
){
    val hasA = hasAccess.value.active
    if (!hasA) return
    val s = userSettings.value
    if (s == null || !s.onboardingDone) return

    val prefs = chatViewModel.membership.prefs
    val stillMember = chatViewModel.membership.state.value.active
    // the stored route is consumed whenever access is active, even if it is absent
    val returnRoute = if (stillMember) {
        prefs.getString("checkout_return_route", null).also {
            prefs.edit().remove("checkout_return_route").apply()
        }
    } else {
        null
    }
    val allowed = listOf(
        "home",
        "tools",
        "livelook",
        "notes",
        "translate",
        "record",
        "stream",
        "keyboard",
    )
    // A saved route that is not in the list is not opened, yet it has already been removed, so it
    // is simply lost.
    if (returnRoute != null && returnRoute in allowed) {
        navController.currentBackStackEntryFlow.first()
        navController.navigate(returnRoute) { launchSingleTop = true }
    }
}
