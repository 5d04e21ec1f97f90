/*
 * Runs first-start setup as a five-page pager, with a page indicator, a Back button and a step
 * button below it. An integer page state holds the target page that the buttons set. One effect
 * animates the pager to that page, clamped to the valid pages, and another copies swipes back into
 * it. Permission status comes from two places: the glasses manager's setup prompt for the glasses'
 * camera and microphone, and the phone's missing permissions, read again whenever the app resumes.
 * The step button launches RetryCoroutine with the page, error and finishing holders, and it is
 * disabled while finishing is true.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.settings.UserSettings
import app.ui6.AppLauncher
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.PageIndicator
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** The number of setup pages. */
private const val SETUP_PAGES = 5

/**
 * First-start setup: five pages walked with Next; Done on the last one marks setup finished and
 * opens home. The glasses' answers to their permission requests reach the glasses manager's check.
 */
@Composable
fun OnboardingScreen(navController: NavHostController, padding: PaddingValues, permissionResult: SharedFlow<Map<String, Boolean>>) {
    val graph = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val resources = LocalContext.current.resources
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { SETUP_PAGES }
    // The page asked for by the buttons; the pager follows it, and a swipe updates it.
    val pageState = remember { mutableIntStateOf(0) }
    // Clamping keeps a request past either end on a real page: a request for 5 scrolls to page 4,
    // and a request for -1 scrolls to page 0.
    LaunchedEffect(pageState.intValue) { pagerState.animateScrollToPage(pageState.intValue.coerceIn(0, SETUP_PAGES - 1)) }
    // A swipe lands here. Writing the same page back re-keys the effect above, which then scrolls
    // to the page the pager already shows.
    LaunchedEffect(pagerState.currentPage) { pageState.intValue = pagerState.currentPage }
    // Preselects a provider on a first start.
    LaunchedEffect(graph) { InitialStateLoader(graph)(this) }

    val settings = graph.settingsStore.settings.collectAsState(UserSettings())
    val registration = graph.glasses.registrationState.collectAsState()
    // The first of camera and microphone the glasses have not granted, as their last check found.
    val missing = graph.glasses.setupPrompt.collectAsState()
    // The prompt holds the first ungranted permission, so MICROPHONE means the camera is granted:
    // hasCamera is true and hasMicrophone false. Null makes both true.
    val hasCamera = remember { derivedStateOf { missing.value != Permission.CAMERA } }
    val hasMicrophone = remember { derivedStateOf { missing.value == null } }
    // These are plain values, recomputed on each recomposition from the collected registration and
    // session states.
    val isRegistered = registration.value == RegistrationState.REGISTERED
    val isConnected = graph.glasses.sessionState.collectAsState().value == DeviceSessionState.STARTED
    // Read again on each return to the app, so that permissions granted in the system's dialog or settings show.
    val missingPermissions = remember { mutableStateOf(AppLauncher.missingPermissions(activity)) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer is remembered per activity and lifecycle, so a new lifecycle owner gets a new
    // observer and the effect restarts.
    DisposableEffect(lifecycle, effect = remember(activity, lifecycle) { LifecycleEffectObserver2(lifecycle, activity, missingPermissions, 0) })
    val isGranted = missingPermissions.value.isEmpty()
    // Callers must pass a Permission; any other value fails the cast and throws.
    val onPermission: (Any?) -> Unit = { permission -> activity.bluetoothPermissionLauncher.launch(permission as Permission) }
    val error = remember { mutableStateOf<String?>(null) }
    // Tells whether finishing is under way; the step button is disabled while it is true.
    val finishing = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().padding(padding)) {
        // The pager takes all the height left over after the error text and the button row.
        HorizontalPager(pagerState, Modifier.weight(1f).fillMaxWidth()) { page ->
            HorizontalPagerPage(
                pagerState, isConnected, scope, graph, navController, settings, isGranted, isGranted, activity,
                isRegistered, onPermission, settings.value.isConfigured(graph.apiKeys), pageState, registration,
                hasCamera, hasMicrophone,
            )(this, page)
        }
        // The step's error, if there is one, shows between the pages and the buttons.
        error.value?.let { Text(it, Modifier.padding(horizontal = 24.dp), color = MaterialTheme.colorScheme.error) }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PageIndicator(pagerState.currentPage)
            Spacer(Modifier.weight(1f))
            // There is no Back on the first page, so this decrement never asks for page -1.
            if (pagerState.currentPage > 0) {
                TextButton(onClick = { pageState.intValue -= 1 }) { Text(resources.getString(R.string.setup_back)) }
            }
            Button(
                onClick = { scope.launch { RetryCoroutine(pageState, graph, scope, error, finishing, navController, resources) } },
                enabled = !finishing.value,
            ) { StepButtonContent(pagerState.currentPage, SETUP_PAGES, resources)(this) }
        }
    }
}
