package app.ui6

import ca.weltatec.belvito.MainActivity
import flow.ReadOnlyValueFlow
import flow.first
import app.navigation2.NavController
import runtime.MutableState2

private suspend fun pendingValueCoroutine(
    pendingRoute: MutableState2<String?>,
    navController: NavController,
    activity: MainActivity
){
    val pending = pendingRoute.value
    // No pending route means no waiting and no navigation.
    pending?.let {
        // wait until the navigation back stack is available before navigating
        ReadOnlyValueFlow(navController.backStackState.entries).first()
        NavController.navigateTo(navController, it)
        // Cleared only after navigating, so the route stays pending if waiting is cancelled.
        activity.pendingRoute.update(null)
    }
}
