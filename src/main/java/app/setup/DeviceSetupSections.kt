package app.setup

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.core.content.ContextCompat
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.PermissionStatus
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The sections of DeviceSetupScreen.

/**
 * Runs on each change of registration, permission answer or session: a phone permission asked
 * from the permissions section was answered, so the glasses link again; once registered, the
 * glasses' own permissions are read again.
 */
class SetupStateEffect(
    val viewModel: AppViewModel,
    val pendingMessage: MutableState<String?>,
    val requestedPermission: MutableState<String?>,
    val pendingScan: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val glasses = viewModel.glasses
        if (pendingScan.value) {
            pendingScan.value = false
            requestedPermission.value = null
            pendingMessage.value = null
            glasses.restoreConnection()
        }
        if (glasses.isRegistered) glasses.checkRegistrationAndPermissions()
    }
}

@Composable
fun SetupInstructionsCard() {
    Card {
        Text(LocalContext.current.getString(R.string.glasses_setup_instructions), Modifier.padding(16.dp))
    }
}

/** The phone permissions the glasses link needs, each with its state and a request button. */
@Composable
fun PermissionsSectionContent(
    resources: Resources,
    requestPermission: (Array<String>) -> Unit,
    pendingMessage: MutableState<String?>,
    pendingScan: MutableState<Boolean>,
    requestedPermission: MutableState<String?>,
    permission: Map<String, Boolean>?,
) {
    val context = LocalContext.current
    for ((name, title) in listOf(
        Manifest.permission.BLUETOOTH_CONNECT to R.string.permission_bluetooth,
        Manifest.permission.RECORD_AUDIO to R.string.permission_microphone,
    )) {
        val granted = ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        val status = if (granted) PermissionStatus.Granted.INSTANCE else PermissionStatus.Denied.INSTANCE
        PermissionStatusCard(resources.getString(title), status, granted || permission?.containsKey(name) == true) {
            requestedPermission.value = name
            pendingScan.value = true
            pendingMessage.value = resources.getString(R.string.permission_pending)
            requestPermission(arrayOf(name))
        }
    }
    pendingMessage.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
}

@Composable
fun PermissionRequestLabel(resources: Resources) {
    Text(resources.getString(R.string.permission_request))
}

/** The camera's stream state and a preview from the glasses: the latest frame, else a photo. */
@Composable
fun StreamSectionContent(
    resources: Resources,
    device: Device?,
    viewModel: AppViewModel,
    activity: MainActivity,
    streamQuality: String,
    streamState: StreamState,
) {
    val scope = rememberCoroutineScope()
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val title = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    device?.let { Text(resources.getString(R.string.glasses_connected_to, it.name)) }
    Text(resources.getString(R.string.glasses_stream_state, stateLabel(resources, streamState.name), streamQuality))
    OutlinedButton(enabled = !loading.value, onClick = {
        loading.value = true
        scope.launch { LoadPhotoJob(viewModel, resources, bitmap, title, loading)(this) }
    }) { Text(resources.getString(R.string.glasses_load_preview)) }
    title.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    bitmap.value?.let { Image(it.asImageBitmap(), title.value) }
}

/** One line of a linked pair: name, link, battery and whether they are worn. */
fun glassesLine(resources: Resources, device: Device): String = resources.getString(
    R.string.glasses_device_line,
    device.name,
    stateLabel(resources, device.linkState.name),
    device.batteryLevel,
    stateLabel(resources, device.donState.name),
)

@Composable
fun AppInfoContent(resources: Resources, version: String) {
    Text(resources.getString(R.string.app_version, version))
}

/** The languages the glasses listen and speak in, named in the phone's language. */
@Composable
fun LanguageSectionContent(
    resources: Resources,
    viewModel: AppViewModel,
    language: String,
    voice: String,
    configuration: Configuration,
) {
    val locale = configuration.locales[0]
    Text(resources.getString(R.string.glasses_speech_language, Locale.forLanguageTag(language).getDisplayName(locale)))
    Text(resources.getString(R.string.glasses_voice_language, Locale.forLanguageTag(voice).getDisplayName(locale)))
}

/** Takes a full-size photo with the glasses and says where it was saved. */
@Composable
fun RecordingSectionContent(
    resources: Resources,
    scope: CoroutineScope,
    viewModel: AppViewModel,
    activity: MainActivity,
    sessionState: DeviceSessionState,
) {
    val photoStatus = remember { mutableStateOf("") }
    Button(onClick = { ActionRunner(scope, resources, viewModel, activity, photoStatus).invoke() }) {
        Text(resources.getString(R.string.glasses_take_photo))
    }
    if (photoStatus.value.isNotEmpty()) Text(photoStatus.value, style = MaterialTheme.typography.bodySmall)
}
