/*
 * Draws the glasses' settings page: a back bar, then a scrolling column with two sections. The
 * connection section passes the glasses manager's registration, session, error, message and
 * problem flows to DeviceStatusScreen as State objects, so that screen reads their newest values
 * itself. The device section turns the linked-device list and the current device's firmware into
 * remembered states for DeviceInfoContent and adds a firmware update button. No state is kept
 * here: every value is read from the app graph's glasses manager on each recomposition.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.device.ui.DeviceInfoContent
import app.device.ui.DeviceStatusScreen
import app.ui6.LocalAppGraph
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.R
import ui.NavigationScaffold
import ui.SettingsSection

/**
 * The glasses' session (route "device"): its state with start and stop, and the linked glasses with
 * their firmware, drawn by the same sections as the setup screen's.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GlassesDeviceScreen(navigator: NavHostController, padding: PaddingValues) {
    val resources = LocalContext.current.resources
    val graph = LocalAppGraph.current
    val activity = LocalMainActivity.current
    val glasses = graph.glasses
    val devices by glasses.linkedDevices.collectAsState()
    // Null while no device is current, and then the firmware state handed below is null too.
    val device by glasses.deviceFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(padding)) {
        // The bar's back action pops this route off the navigator's stack.
        NavigationScaffold(resources.getString(R.string.settings_glasses_device)) { navigator.popBackStack() }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SettingsSection(resources.getString(R.string.setup_section_connection)) {
                DeviceStatusScreen(
                    resources, graph, activity,
                    glasses.registrationState.collectAsState(),
                    glasses.sessionState.collectAsState(),
                    glasses.lastError.collectAsState(),
                    glasses.lastMessage.collectAsState(),
                    glasses.sessionProblem.collectAsState(),
                )
            }
            SettingsSection(resources.getString(R.string.setup_section_device)) {
                // The devices become one line each, joined with newlines, so two devices give two
                // lines and none gives an empty string. rememberUpdatedState puts the newest list
                // and firmware into the same states on every recomposition.
                DeviceInfoContent(
                    resources,
                    rememberUpdatedState(devices.joinToString("\n") { glassesLine(resources, it.device) }),
                    rememberUpdatedState(device?.firmwareInfo),
                ) {
                    OutlinedButton(onClick = ActivityActionLambda(graph, activity, 3)) {
                        Text(resources.getString(R.string.glasses_firmware_update))
                    }
                }
            }
        }
    }
}
