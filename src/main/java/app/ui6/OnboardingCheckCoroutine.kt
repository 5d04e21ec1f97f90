package app.ui6

import flow.ReadOnlyValueFlow
import flow.first
import app.navigation2.NavController
import runtime.MutableState2
import app.settings.UserSettings

private suspend fun onboardingCheckCoroutine(
    navController: NavController,
    userSettings: MutableState2<UserSettings?>
){
    val s = userSettings.value
    // Null settings cause no redirect.
    if (s != null && !s.onboardingDone) {
        ReadOnlyValueFlow(navController.backStackState.entries).first()
        // Clearing the whole back stack keeps back presses from leaving onboarding.
        navController.navigate("onboarding") { popUpTo(0) { inclusive = true } }
    }
}
