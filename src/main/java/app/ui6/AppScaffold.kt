package app.ui6

import android.content.res.Resources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.setup.FeedbackScreen
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's frame: the bottom bar over the three tabs (shown on tab routes only) and the nav host
 * that maps each route to its screen in the route table ([GeminiClient]'s indices; "connect" and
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
    // A tab keeps one copy on the stack: re-selecting pops back to it and restores its state.
    val openTab = { tab: String ->
        navController.navigate(tab) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                NavigationBar {
                    BottomNavItem(route, "home", resources.getString(R.string.nav_home), Icons.Filled.Home) { openTab("home") }
                    BottomNavItem(route, "tools", resources.getString(R.string.nav_tools), Icons.Filled.Build) { openTab("tools") }
                    BottomNavItem(route, "settings", resources.getString(R.string.nav_settings), Icons.Filled.Settings) { openTab("settings") }
                }
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = "home") {
            // The route table: home 0, record 1, record-offer 2, stream 3, keyboard 4, settings 5,
            // settings/{section} 6, membership and pro 7, apikeys 8, apiguide/{provider} 9,
            // device 10, elevensetup 11, tools 12, permissions 13, help 14, feedback 15,
            // livelook 16, notes 17, note/{id} 18, translate 19. A route is added here once its
            // screen is in the build.
            composable("feedback") { FeedbackScreen(navController, padding) }
        }
    }
}
