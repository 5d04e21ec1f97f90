package app.ui6

import flow.StateFlow
import app.ui.content.PaddingValues
import motion.AnimatedScope
import app.navigation2.NavController
import app.navigation2.NavEntry
import runtime.Composer
import app.setup.ChatScreens
import setup.DeviceSetupScreen

/**
 * The animated scope, entry and incoming changed flags are unused; each screen is passed 0.
 */
class RouteContentLambda(
    private val navController: NavController,
    private val contentPadding: PaddingValues,
    private val viewModelFlow: StateFlow<*>,
    private val screenIndex: Int
) : Function4<AnimatedScope, NavEntry, Composer, Int, Unit> {
    // screenIndex selects which setup screen this route renders
    override operator fun invoke(animatedScope: AnimatedScope, entry: NavEntry, composer: Composer, changed: Int) {
        // Only 0 renders DeviceSetupScreen; every other index, negatives included, gets
        // ChatScreens.setupScreen.
        when (screenIndex) {
            0 -> DeviceSetupScreen(navController, contentPadding, viewModelFlow, composer, 0)
            else -> ChatScreens.setupScreen(navController, contentPadding, viewModelFlow, composer, 0)
        }
    }
}
