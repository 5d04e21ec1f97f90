package app.ui6

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation2.NavRouteLambda
import app.setup.ChatScreens
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's frame: the bottom bar over the three tabs (shown on tab routes only) and the nav host
 * that maps each route to its screen in the route table ([RouteScreen]'s indices; "connect" and
 * "onboarding" are [RouteContentLambda]'s).
 */
@Composable
fun AppScaffold(
    showBottomBar: Boolean,
    route: String?,
    resources: Resources,
    navController: NavHostController,
    permissionResult: SharedFlow<Map<String, Boolean>>,
) {
    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    BottomNavItem(route, "home", resources.getString(R.string.nav_home), Icons.Filled.Home) { NavRouteLambda(navController, 2)() }
                    BottomNavItem(route, "tools", resources.getString(R.string.nav_tools), Icons.Filled.Build) { NavRouteLambda(navController, 3)() }
                    BottomNavItem(route, "settings", resources.getString(R.string.nav_settings), Icons.Filled.Settings) { NavRouteLambda(navController, 4)() }
                }
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = "home") {
            for ((name, index) in routeTable) {
                composable(name) { entry -> RouteScreen(navController, padding, index)(this, entry) }
            }
            // "connect" is RouteContentLambda's index 0 (the glasses setup), "onboarding" any other.
            composable("connect") { entry -> RouteContentLambda(navController, padding, permissionResult, 0)(this, entry) }
            composable("onboarding") { ChatScreens.setupScreen(navController, padding, permissionResult) }
        }
    }
}

/**
 * The route table: each route with its index in [RouteScreen]. "membership" and "pro" share the
 * paywall.
 */
private val routeTable = listOf(
    "home" to 0, "record" to 1, "record-offer" to 2, "stream" to 3, "keyboard" to 4, "settings" to 5,
    "settings/{section}" to 6, "membership" to 7, "pro" to 7, "apikeys" to 8, "apiguide/{provider}" to 9,
    "device" to 10, "elevensetup" to 11, "tools" to 12, "permissions" to 13, "help" to 14, "feedback" to 15,
    "livelook" to 16, "notes" to 17, "note/{id}" to 18, "translate" to 19,
)
