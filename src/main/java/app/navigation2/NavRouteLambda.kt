/*
 * Runs one NavController action per integer index when invoked as a no-argument function,
 * returning what that call returns: Unit for navigate, or the Boolean from popBackStack. Indexes 2
 * to 4 switch top-level routes, a fixed set pops back to the start destination, others push a
 * single route, and any unlisted index goes to pro.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.setup.DeviceType2
import app.ui6.NavRoutes

/**
 * Numbered callbacks run against a [NavController]; [index] selects which one runs.
 */
internal class NavRouteLambda(
        val builder:NavController,
        val index:Int
):Function0<Any>{
    override fun invoke() :Any {
        return when (index) {
            // popUpTo home with saveState keeps the popped entries' state. launchSingleTop avoids
            // stacking a second copy of the target, and restoreState brings back the target's
            // earlier saved state.
            2 ->  builder.navigate("home") {
                launchSingleTop = true
                restoreState = true
                popUpTo("home") { saveState = true }
            }
            3 ->   builder.navigate("tools") {
                launchSingleTop = true
                restoreState = true
                popUpTo("home") { saveState = true }
            }
            4 ->  builder.navigate("settings") {
                launchSingleTop = true
                restoreState = true
                popUpTo("home") { saveState = true }
            }
            // Pops down to the graph's start destination without removing it. The result is true
            // only if something was popped.
            5,6,8,9,10,11,12,13,14,18,28 -> builder.popBackStack(builder.graph.findStartDestination().id, false)
            7 -> builder.navigate("feedback")
            15 -> builder.navigate("onboarding")
            16 -> builder.navigate("connect")
            17 -> builder.navigate("feedback")
            // The settings route takes a DeviceType2 value; index 27 builds the same route with
            // GLASSES.
            19 -> builder.navigate(NavRoutes.settingsRoute(DeviceType2.ABOUT))
            20 -> builder.navigate("connect")
            21 -> builder.navigate("feedback")
            22 -> builder.navigate("pro")
            23 -> builder.navigate("pro")
            24 -> builder.navigate("livelook")
            25 -> builder.navigate("history")
            26 -> builder.navigate("help")
            27 ->builder.navigate(NavRoutes.settingsRoute(DeviceType2.GLASSES))
            else -> builder.navigate("pro")

        }
    }
}
