/*
 * Opens a route handed over through a pending-route state and then clears it; a null value does
 * nothing.
 */
package app.ui6

import ca.weltatec.belvito.MainActivity
import androidx.compose.runtime.State
import androidx.navigation.NavController
import kotlinx.coroutines.flow.first

internal suspend fun pendingValueCoroutine(
    pendingRoute: State<String?>,
    navController: NavController,
    activity: MainActivity
){
    val pending = pendingRoute.value
    pending?.let {
        // wait until the navigation back stack is available before navigating
        navController.currentBackStackEntryFlow.first()
        navController.navigate(it)
        // Clearing only after navigating means a later run will not open the same route again.
        activity.pendingRoute.value = null
    }
}
