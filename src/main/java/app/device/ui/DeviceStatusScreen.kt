/*
 * Builds the device status section in Compose. DeviceStatusScreen reads the registration, session,
 * error, message and developer-mode states, shows status lines, and picks one main action button
 * from those states; its clicks go to vm.glasses or the activity. Each State is read through a
 * delegate, so a change to any of them recomposes the screen. DeviceInfoContent is a separate
 * stateless block that shows a heading, a text value and an optional detail line, then lays out
 * action buttons supplied by the caller in a wrapping row.
 */
package app.device.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.glasses.DeveloperModeState
import app.glasses.SessionHolder
import app.setup.stateLabel
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.RegistrationState

@Composable
internal fun DeviceStatusScreen(
    resources: Resources,
    vm: AppViewModel,
    activity: MainActivity,
    registrationState: State<RegistrationState>,
    devicesState: State<DeviceSessionState>,
    errorState: State<String?>,
    messageState: State<String?>,
    developerState: State<SessionHolder?>,
) {
    // Delegated reads subscribe this composable to each State; the enum names of regState and
    // sessState go through stateLabel to build the two status lines.
    val regState by registrationState
    val sessState by devicesState
    val error by errorState
    val message by messageState
    val devHolder by developerState

    Text(
        text = resources.getString(R.string.registration_state, stateLabel(resources, regState.name)),
        style = MaterialTheme.typography.bodyLarge,
    )
    Text(
        text = resources.getString(R.string.device_session_state, stateLabel(resources, sessState.name)),
        style = MaterialTheme.typography.bodyLarge,
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The first matching branch wins, so registration takes precedence: an unregistered device
        // shows register even while a session runs. For example, REGISTERED with PAUSED shows
        // stop, and REGISTERED with any other session state shows start.
        when {
            regState != RegistrationState.REGISTERED -> Button(onClick = { vm.glasses.connect(activity) }) {
                Text(resources.getString(R.string.btn_register))
            }
            sessState == DeviceSessionState.STARTED || sessState == DeviceSessionState.STARTING || sessState == DeviceSessionState.PAUSED ->
                OutlinedButton(onClick = vm.glasses::disconnect) {
                    Text(resources.getString(R.string.btn_stop_streaming))
                }
            else -> Button(onClick = vm.glasses::startSession) {
                Text(resources.getString(R.string.btn_start_streaming))
            }
        }
    }
    // A null error or message renders nothing; the error text uses the theme's error color.
    error?.let {
        Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
    message?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
    // A null holder fails both checks, so no developer controls appear. With DEVELOPER_MODE_OFF
    // this block and the next one both match, giving enable, label, update and settings in that
    // order.
    if (devHolder?.session == DeveloperModeState.DEVELOPER_MODE_OFF) {
        OutlinedButton(onClick = { vm.glasses.observeActivity(activity) }) {
            Text(resources.getString(R.string.dev_enable))
        }
        Text(resources.getString(R.string.dev_mode_label), style = MaterialTheme.typography.bodySmall)
    }
    // Update and settings shortcuts when the toolkit is outdated or developer mode is off
    if (devHolder?.session == DeveloperModeState.TOOLKIT_UPDATE_REQUIRED ||
        devHolder?.session == DeveloperModeState.DEVELOPER_MODE_OFF
    ) {
        OutlinedButton(onClick = { vm.glasses.openAppUpdate(activity) }) {
            Text(resources.getString(R.string.dev_update_button))
        }
        OutlinedButton(onClick = activity::onOpenSettings) {
            Text(resources.getString(R.string.open_settings))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DeviceInfoContent(
    resources: Resources,
    textState: State<String>,
    detailState: State<String?>,
    actions: @Composable FlowRowScope.() -> Unit,
) {
    // Strings are looked up by numeric resource id; the second one takes the detail value as a
    // format argument and appears only when the detail is non-null.
    Text(text = resources.getString(2131756235), style = MaterialTheme.typography.bodyMedium)
    Text(text = textState.value, style = MaterialTheme.typography.bodySmall)
    detailState.value?.let {
        Text(text = resources.getString(2131756384, it), style = MaterialTheme.typography.bodySmall)
    }
    // actions runs in FlowRowScope, so its buttons wrap onto new lines with 8dp gaps both ways.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = actions,
    )
}
