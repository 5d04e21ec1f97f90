/*
 * Sends the user to onboarding when settings are present and onboarding is unfinished; popUpTo(0)
 * with inclusive clears the entire back stack, so Back cannot return to earlier screens.
 */
package app.ui6

import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first
import app.settings.UserSettings

internal suspend fun onboardingCheckCoroutine(
    navController: NavController,
    userSettings: State<UserSettings?>
){
    val s = userSettings.value
    if (s != null && !s.onboardingDone) {
        navController.currentBackStackEntryFlow.first()
        navController.navigate("onboarding") { popUpTo(0) { inclusive = true } }
    }
}
