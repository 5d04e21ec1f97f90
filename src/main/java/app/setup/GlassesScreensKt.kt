/*
 * Builds the glasses settings screen and the helpers it uses. DeviceSetupScreen takes the view
 * model, activity and permission launcher from composition locals. It collects the glasses state
 * flows and a permission-result flow as Compose state, then lays out a scrolling column of
 * settings sections fed from those values. Three remembered states are handed both to a launched
 * setup effect and to the permissions section, so the two work on the same instances. A permission
 * row composable and a state-name formatter round out the file.
 */
package app.setup

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.device.ui.DeviceInfoContent
import app.device.ui.DeviceStatusScreen
import ca.weltatec.belvito.R
import ca.weltatec.belvito.MainActivity
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import app.ui6.LocalRequestGlassesPermission
import kotlinx.coroutines.flow.SharedFlow
import ui.NavigationScaffold
import ui.SettingsSection
import app.belvito.bridge.AppViewModel
import java.util.Locale

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DeviceSetupScreen(
    nav: NavController,
    padding: PaddingValues,
    permissionResult: SharedFlow<Map<String, Boolean>>,
) {
    // The configuration is used only by the language section.
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val resources = context.resources
    val viewModel: AppViewModel = LocalAppGraph.current
    val activity: MainActivity = LocalMainActivity.current
    val requestPermission = LocalRequestGlassesPermission.current
    // The scope is tied to this composition and is handed to the recording section, so work
    // launched in it is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val glasses = viewModel.glasses
    // Each collectAsState subscribes for as long as the screen stays composed, and each new value
    // recomposes the parts that read it.
    val registrationState: RegistrationState by glasses.registrationState.collectAsState()
    val deviceState by glasses.deviceFlow.collectAsState()
    val sessionState: DeviceSessionState by glasses.sessionState.collectAsState()
    val streamState by glasses.streamState.collectAsState()
    val language by glasses.languageFlow.collectAsState()
    val voice by glasses.voiceFlow.collectAsState()
    val streamQuality by glasses.streamQualityFlow.collectAsState()
    val isDeveloperMode by glasses.sessionProblem.collectAsState()
    val setupCompletion by glasses.setupPrompt.collectAsState()
    val statusText by glasses.lastMessage.collectAsState()
    // This stays null until the permission flow emits, since a SharedFlow has no current value to
    // start from.
    val permission by permissionResult.collectAsState(initial = null)
    // These states survive recomposition, and the same instances are passed to the setup effect
    // and to the permissions section.
    val pendingScan = remember { mutableStateOf(false) }
    val pendingMessage = remember { mutableStateOf<String?>(null) }
    val autoStartedPayment = remember { mutableStateOf<String?>(null) }
    // Re-run whenever registration, permission or session state changes
    val setupEffect = remember(viewModel) {
        SetupStateEffect(viewModel, pendingMessage, autoStartedPayment, pendingScan)
    }
    // The effect object is passed as the block. LaunchedEffect cancels and restarts it whenever
    // any of the four keys changes, including when setupEffect itself is rebuilt.
    LaunchedEffect(registrationState, permission, sessionState, setupEffect)
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The back action pops this screen off the navigation stack.
        NavigationScaffold(resources.getString(2131755232), { nav.popBackStack() })
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SettingsSection(title = resources.getString(2131755534)) {
                DeviceStatusScreen(
                    resources,
                    viewModel,
                    activity,
                    rememberUpdatedState(registrationState),
                    rememberUpdatedState(sessionState),
                    glasses.lastError.collectAsState(),
                    rememberUpdatedState(statusText),
                    rememberUpdatedState(isDeveloperMode),
                )
            }
            SetupInstructionsCard()
            SettingsSection(title = resources.getString(2131755555)) {
                PermissionsSectionContent(
                    resources,
                    requestPermission,
                    pendingMessage,
                    pendingScan,
                    autoStartedPayment,
                    permission,
                )
            }
            SettingsSection(title = resources.getString(2131755516)) {
                StreamSectionContent(resources, deviceState, viewModel, activity, streamQuality, streamState)
            }
            // Collected here, inside the scroll column, because only the device info section reads
            // it.
            val deviceInfo by glasses.linkedDevices.collectAsState()
            SettingsSection(title = resources.getString(2131755535)) {
                // Linked devices are formatted one per line with glassesLine and joined by
                // newlines, so an empty list shows an empty string. The firmware info is null
                // whenever deviceState is null.
                DeviceInfoContent(
                    resources,
                    rememberUpdatedState(deviceInfo.joinToString("\n") { glassesLine(resources, it.device) }),
                    rememberUpdatedState(deviceState?.firmwareInfo),
                ) {
                    // ActivityActionLambda pairs the view model and activity with a numeric code.
                    // The two buttons differ only in that code and their label.
                    OutlinedButton(onClick = ActivityActionLambda(viewModel, activity, 3)) {
                        Text(resources.getString(R.string.glasses_firmware_update))
                    }
                    OutlinedButton(onClick = ActivityActionLambda(viewModel, activity, 11)) {
                        Text(resources.getString(R.string.glasses_unregister))
                    }
                }
            }
            // Looked up again on every recomposition; a null versionName is shown as an empty
            // string.
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            SettingsSection(title = resources.getString(2131755561)) {
                AppInfoContent(resources, version)
            }
            Text(
                text = resources.getString(2131755508),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            SettingsSection(title = resources.getString(2131755543)) {
                LanguageSectionContent(resources, viewModel, language, voice, configuration)
            }
            SettingsSection(title = resources.getString(2131755527)) {
                RecordingSectionContent(resources, scope, viewModel, activity, sessionState)
            }
        }
    }
}

/**
 * granted and status are read separately. When granted is false, one fixed text is shown whatever
 * the status, while the request button depends only on status, so it can appear even when granted
 * is true.
 */
@Composable
fun PermissionStatusCard(title: String, status: PermissionStatus, granted: Boolean, onRequest: () -> Unit) {
    val context = LocalContext.current
    val resources = context.resources
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Text(
                text = if (granted) {
                    // With granted true the text follows status in three cases: Granted, Denied,
                    // and one shared fallback for any other status.
                    if (status == PermissionStatus.Granted) resources.getString(2131755524)
                    else if (status == PermissionStatus.Denied) resources.getString(2131755547)
                    else resources.getString(2131755574)
                } else resources.getString(2131755236),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        if (!(status == PermissionStatus.Granted)) {
            TextButton(onClick = onRequest) {
                PermissionRequestLabel(resources)
            }
        }
    }
}

fun stateLabel(resources: Resources, name: String): String {
    // Names are matched exactly and by case, so "idle" in lowercase finds no entry and takes the
    // fallback.
    val resId: Int? = when (name) {
        "UNREGISTERING" -> 2131755570
        "REGISTERING" -> 2131755565
        "REGISTERED" -> 2131755564
        "AVAILABLE" -> 2131755562
        "UNAVAILABLE" -> 2131755569
        "STARTING" -> 2131755567
        "STARTED" -> 2131755566
        "STOPPING" -> 2131755568
        "STOPPED" -> 2131755316
        "PAUSED" -> 2131755563
        "IDLE" -> 2131755263
        else -> null
    }
    // The fallback lowercases with Locale.ROOT, which avoids locale-specific case rules, then
    // capitalizes the first character. For example, "CONNECTING" becomes "Connecting" and an empty
    // name stays empty.
    return resId?.let { resources.getString(it) } ?: name.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(
        Locale.ROOT
    ) }
}
