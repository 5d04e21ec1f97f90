/*
 * Provides the body of a navigation destination as a callable object that picks one of two setup
 * screens. Both screens receive the same controller, padding and shared flow of string-keyed
 * boolean flags.
 */
package app.ui6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.setup.ChatScreens
import app.setup.DeviceSetupScreen
import kotlinx.coroutines.flow.SharedFlow

/**
 * The animated scope and entry are unused.
 */
class RouteContentLambda(
    private val navController: NavHostController,
    private val contentPadding: PaddingValues,
    private val viewModelFlow: SharedFlow<Map<String, Boolean>>,
    private val screenIndex: Int
) {
    // screenIndex selects which setup screen this route renders
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Index 0 gives the device setup screen, and every other value, including negative ones,
        // falls through to the chat setup screen.
        when (screenIndex) {
            0 -> DeviceSetupScreen(navController, contentPadding, viewModelFlow)
            else -> ChatScreens.setupScreen(navController, contentPadding, viewModelFlow)
        }
    }
}
