package app.setup

import android.content.Context
import android.os.PowerManager
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.belvito.bridge.ActivityAction
import app.settings.DeviceType2 as ListeningDevice
import app.ui6.ItemCountRow
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.types.RegistrationState

/** The pages of the setup pager, drawn by HorizontalPagerPage in order. */
object SetupPages {
    @Composable
    private fun title(id: Int) = Text(LocalContext.current.resources.getString(id), style = MaterialTheme.typography.headlineSmall)

    @Composable
    private fun body(text: String) = Text(text, style = MaterialTheme.typography.bodyLarge)

    /** What the app does; [isCurrent] is true while this page is the one shown. */
    @Composable
    fun welcomePage(isCurrent: Boolean) {
        val resources = LocalContext.current.resources
        title(R.string.setup_welcome_title)
        body(resources.getString(R.string.setup_welcome_body))
        body(resources.getString(R.string.setup_welcome_steps))
    }

    /** Where the app listens: the phone's microphone, or the glasses' once they are connected. */
    @Composable
    fun devicePage(
        listenOn: ListeningDevice,
        isConnected: Boolean,
        onSelect: (Any?) -> Unit,
        onNext: () -> Unit,
        onConnect: () -> Unit,
    ) {
        val resources = LocalContext.current.resources
        title(R.string.setup_device_title)
        body(resources.getString(R.string.setup_device_body))
        SelectableRow(
            resources.getString(R.string.settings_speech_engine_phone), resources.getString(R.string.setup_device_phone),
            listenOn == ListeningDevice.ANDROID,
        ) { onSelect(ListeningDevice.ANDROID); onNext() }
        SelectableRow(
            resources.getString(R.string.settings_speech_engine_glasses), resources.getString(R.string.setup_device_glasses),
            listenOn == ListeningDevice.GLASSES,
        ) { onSelect(ListeningDevice.GLASSES); onNext() }
        if (!isConnected) {
            body(resources.getString(R.string.setup_device_not_connected))
            TextButton(onClick = onConnect) { Text(resources.getString(R.string.settings_glasses_connect)) }
        }
    }

    /** The phone's permissions, with a button to ask for those still missing. */
    @Composable
    fun permissionsPage(isReady: Boolean, isGranted: Boolean, onRequest: () -> Unit, onOpenSettings: () -> Unit) {
        val activity = LocalMainActivity.current
        val resources = activity.resources
        title(R.string.setup_permissions_title)
        body(resources.getString(R.string.setup_permissions_body))
        if (!isGranted) {
            Button(onClick = onRequest) { Text(resources.getString(R.string.setup_permissions_allow)) }
            TextButton(onClick = onOpenSettings) { Text(resources.getString(R.string.settings_permissions_action)) }
        }
        // Battery saving: the exemption is granted in system settings, so it is read again on each resume.
        body(resources.getString(R.string.setup_battery_intro))
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val exempt = remember { mutableStateOf((activity.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(activity.packageName)) }
        DisposableEffect(lifecycle, effect = remember(activity, lifecycle) { LifecycleEffectObserver2(lifecycle, activity, exempt, 1) })
        body(resources.getString(if (exempt.value) R.string.setup_battery_exempt else R.string.setup_battery_limited))
        if (!exempt.value) Button(onClick = remember(activity) { ActivityAction(activity, 29) }) { SetupButtonLabel(resources, 5)() }
    }

    /**
     * Linking the glasses to the app through their companion app, then the glasses' own camera
     * and microphone permissions, and connecting them.
     */
    @Composable
    fun registrationPage(
        registration: RegistrationState,
        isRegistered: Boolean,
        camera: Boolean,
        microphone: Boolean,
        available: Boolean,
        onOpenApp: () -> Unit,
        onRegister: () -> Unit,
        onConnect: () -> Unit,
        onCamera: () -> Unit,
        onMicrophone: () -> Unit,
    ) {
        val activity = LocalMainActivity.current
        val resources = activity.resources
        title(R.string.setup_link_title)
        body(resources.getString(
            when (registration) {
                RegistrationState.REGISTERED -> R.string.setup_link_done
                RegistrationState.REGISTERING -> R.string.setup_link_waiting
                else -> R.string.setup_link_body
            },
        ))
        if (!available) {
            Button(onClick = onOpenApp) { Text(resources.getString(R.string.setup_open_companion_app)) }
        } else if (!isRegistered) {
            Button(onClick = onRegister) { Text(resources.getString(R.string.setup_link_button)) }
        } else {
            ItemCountRow(1, resources.getString(R.string.setup_glasses_camera), camera)
            if (!camera) TextButton(onClick = onCamera) { Text(resources.getString(R.string.setup_glasses_allow_camera)) }
            ItemCountRow(2, resources.getString(R.string.setup_glasses_microphone), microphone)
            if (!microphone) TextButton(onClick = onMicrophone) { Text(resources.getString(R.string.setup_glasses_allow_microphone)) }
            TextButton(onClick = onConnect) { Text(resources.getString(R.string.settings_glasses_connect)) }
        }
    }

    /** What is ready: the AI ([isEnabled]), the link and the connection to the glasses. */
    @Composable
    fun finishPage(isEnabled: Boolean, isRegistered: Boolean, isConnected: Boolean) {
        val resources = LocalContext.current.resources
        title(R.string.setup_finish_title)
        ItemCountRow(1, resources.getString(R.string.setup_finish_linked), isRegistered)
        ItemCountRow(2, resources.getString(R.string.setup_finish_connected), isConnected)
        ItemCountRow(3, resources.getString(R.string.setup_finish_ai), isEnabled, if (isEnabled) null else resources.getString(R.string.setup_finish_ai_later))
        body(resources.getString(R.string.setup_finish_body))
    }
}
