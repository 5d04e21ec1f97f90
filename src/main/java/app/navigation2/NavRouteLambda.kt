package app.navigation2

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
            0 ->{
                // Back handling is on only when checkBackStack is set and more than one non-graph
                // entry remains, so graph entries never count as back targets.
                builder.backCallback.isEnabled = builder.checkBackStack && builder.state.entries.count { it.destination !is NavGraph } > 1
            }
            1 ->  StartDestination()
            // Tab switches pop back to "home" while saving state, then restore the target's saved
            // state; single top avoids stacking a second copy on reselect.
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
            // All these indices return to the root.
            5,6,8,9,10,11,12,13,14,18,28 -> builder.popToRoot()
            7 -> builder.navigateTo("feedback")
            15 -> builder.navigateTo("onboarding")
            16 -> builder.navigateTo("connect")
            17 -> builder.navigateTo("feedback")
            19 -> builder.navigateTo(NavRoutes.settingsRoute(DeviceType2.ABOUT))
            20 -> builder.navigateTo("connect")
            21 -> builder.navigateTo("feedback")
            22 -> builder.navigateTo("pro")
            23 -> builder.navigateTo("pro")
            24 -> builder.navigateTo("livelook")
            25 -> builder.navigateTo("history")
            26 -> builder.navigateTo("help")
            27 ->builder.navigateTo(NavRoutes.settingsRoute(DeviceType2.GLASSES))
            else -> builder.navigateTo("pro")

        }
    }
}
