/*
 * Acts as the app's navigation root: side effects keyed on activity flows, the start-up settings
 * snapshot, membership state, consent and the current route each decide when to navigate or apply
 * settings. Coroutine helpers receive State holders rather than values, so they can read later
 * updates. The view model, activity and permission callback reach descendants through composition
 * locals that only the scaffold subtree can see.
 */
package app.ui6

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import app.settings.UserSettings

/**
 * Each of these static locals throws when read without a provider, so anything reading them must
 * be composed under GlassesPermissionGraph's provider block.
 */
val LocalAppGraph = staticCompositionLocalOf<AppViewModel> { error("AppViewModel not provided") }

val LocalMainActivity = staticCompositionLocalOf<MainActivity> { error("MainActivity not provided") }

val LocalRequestGlassesPermission =
    staticCompositionLocalOf<(Array<String>) -> Unit> { error("requestGlassesPermission not provided") }

/**
 * Root of the app's screens: owns the nav controller, runs the start-up and consent effects and
 * provides [graph], [activity] and [requestGlassesPermission] to everything below it.
 */
@Composable
fun GlassesPermissionGraph(
    graph: AppViewModel,
    requestGlassesPermission: (Array<String>) -> Unit,
    permissionResult: SharedFlow<Map<String, Boolean>>,
    activity: MainActivity,
) {
    val resources = LocalContext.current.resources
    val navController = rememberNavController()

    val blePermLoop by activity.blePermLoop.collectAsState()
    // After navigating, the value is cleared to null. Because a StateFlow drops a value equal to
    // its current one, this reset lets a later request for the same route emit again.
    LaunchedEffect(blePermLoop) {
        val target = blePermLoop
        if (target != null) {
            navController.navigate(target)
            activity.blePermLoop.value = null
        }
    }

    // Settings as first loaded; the start-up checks below key on this one snapshot.
    val initialSettingsState = produceState<UserSettings?>(null) {
        // first() suspends until the settings store emits once, so initialSettings is null until
        // then and is never updated afterwards.
        value = graph.settingsStore.settings.first()
    }
    val initialSettings by initialSettingsState
    // This effect runs once with null and once with the loaded snapshot. The helper gets the
    // holder so it can read the current value.
    LaunchedEffect(initialSettings) {
        onboardingCheckCoroutine(navController, initialSettingsState)
    }
    // A route asked for by the launch intent (widget, tile, notification) opens once the nav host
    // is up.
    LaunchedEffect(activity.pendingRoute.value) {
        pendingValueCoroutine(activity.pendingRoute, navController, activity)
    }

    val backStackEntry by navController.currentBackStackEntryAsState()
    val route = backStackEntry?.destination?.route

    val membershipStateHolder = graph.membership.state.collectAsState()
    val membershipState by membershipStateHolder
    // Back from a web checkout: the route it was opened from opens again.
    LaunchedEffect(membershipState, initialSettings) {
        checkoutReturnCoroutine(graph, membershipStateHolder, initialSettingsState, navController)
    }
    // Only the start-up snapshot is checked here, so onboarding completed later in this session
    // does not cause this redirect.
    LaunchedEffect(membershipState.active, initialSettings) {
        if (initialSettings?.onboardingDone == true && !membershipState.active) {
            navController.navigate("membership")
        }
    }

    val consentState = graph.consent.granted.collectAsState()
    val consent by consentState
    // Until the first emission, this reads a default UserSettings(), so onboardingDone and
    // lastGlassesId hold their defaults.
    val settingsState = graph.settingsStore.settings.collectAsState(initial = UserSettings())
    val settings by settingsState
    LaunchedEffect(route, consent) {
        // Consent is three-valued: null means no choice yet. Only true sends a screen view. A
        // route such as "device/{id}" is reported as "device".
        if (route != null && graph.consent.granted.value == true) {
            graph.analytics.track("screen_view", route.substringBefore('/'))
        }
    }
    LaunchedEffect(consent, settings.onboardingDone, settings.lastGlassesId, route) {
        // Because route is a key, consent is re-applied on every navigation, and it is applied as
        // granted only when consent is true and the live settings say onboarding is done.
        graph.consent.apply(activity, consent == true && settings.onboardingDone)
        setupProgressCoroutine(graph, activity, consentState, settingsState)
    }

    // Ask for consent once onboarding is done and no choice has been made yet.
    if (initialSettings?.onboardingDone == true && consent == null && route != null && route != "onboarding") {
        // Every button and an outside dismiss set consent to a non-null value, which removes the
        // dialog. Dismissing counts as a denial.
        AlertDialog(
            onDismissRequest = { graph.consent.set(false) },
            confirmButton = {
                TextButton(onClick = { graph.consent.set(true) }) {
                    Text(resources.getString(R.string.consent_allow))
                }
            },
            dismissButton = {
                TextButton(onClick = { graph.consent.set(false) }) {
                    Text(resources.getString(R.string.consent_deny))
                }
            },
            title = { Text(resources.getString(R.string.consent_title)) },
            text = { Text(resources.getString(R.string.consent_message)) },
        )
    }

    // With a null route, such as before the first destination, the bottom bar is hidden.
    val showBottomBar = route in NavRoutes.tabs
    CompositionLocalProvider(
        LocalAppGraph provides graph,
        LocalMainActivity provides activity,
        LocalRequestGlassesPermission provides requestGlassesPermission,
    ) {
        // The permission result flow is passed straight through without being collected here.
        AppScaffold(showBottomBar, route, resources, navController, permissionResult)
    }
}

/** Bottom navigation entry, selected while [currentRoute] equals [route]. */
@Composable
fun RowScope.BottomNavItem(
    currentRoute: String?,
    route: String,
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    // Selection uses exact string equality, and a null currentRoute selects no item.
    NavigationBarItem(
        selected = currentRoute == route,
        onClick = onClick,
        icon = { Icon(icon, contentDescription = null) },
        label = { Text(label) },
    )
}
