package app.setup

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.belvito.bridge.ActivityAction
import app.ui6.AppLauncher
import app.ui6.LocalMainActivity
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.types.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import ui.NavigationScaffold

/**
 * The phone's runtime permissions that the app asks for, each with its state and, while missing, a
 * button that asks for it. The states are read again on each answer and on each return to the app.
 */
@Composable
fun RuntimePermissionsScreen(navigator: NavHostController, padding: PaddingValues) {
    val activity = LocalMainActivity.current
    val resources = activity.resources
    val checks = remember { mutableIntStateOf(0) }
    DisposableEffect(activity) {
        val observer = ResumeCounterObserver(checks, 0)
        activity.lifecycle.addObserver(observer)
        onDispose { activity.lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(activity) { activity.permissionResult.collect { checks.intValue++ } }
    val missing = remember { mutableStateOf(AppLauncher.missingPermissions(activity)) }
    LaunchedEffect(checks.intValue, block = remember(activity) { MissingPermissionsLoader(activity, missing, null) } as suspend CoroutineScope.() -> Unit)
    val permissions = listOf(
        Manifest.permission.BLUETOOTH_CONNECT to R.string.permission_bluetooth,
        Manifest.permission.RECORD_AUDIO to R.string.permission_microphone,
    )
    Column(Modifier.fillMaxSize().padding(padding)) {
        NavigationScaffold(resources.getString(R.string.setup_permissions_title)) { navigator.popBackStack() }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(resources.getString(R.string.setup_permissions_body))
            permissions.forEach { (permission, label) ->
                PermissionStatusCard(resources.getString(label), if (permission in missing.value) PermissionStatus.Denied else PermissionStatus.Granted, true) {
                    activity.permissionLauncher.launch(arrayOf(permission))
                }
            }
            // A permission refused for good is turned on in the system settings.
            TextButton(onClick = ActivityAction(activity, 18)) { Text(resources.getString(R.string.settings_permissions_action)) }
        }
    }
}
