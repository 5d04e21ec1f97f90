/*
 * Hosts the Compose UI and turns incoming intents into pending state. A link-toggle extra sets
 * pendingLinkToggle, a route extra fills pendingRoute, and voice invocations are passed to the
 * graph. The pending toggle waits until both required permissions are held. onResume then either
 * runs it through startOrResumeSession or asks for the missing permissions. Two permission
 * launchers hand their answers to PermissionResultCallback. Each resume also refreshes glasses and
 * phone status and launches connection and sync coroutines on the graph's scope.
 */
package ca.weltatec.belvito

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

import app.belvito.bridge.AppViewModel
import app.belvito.bridge.ComposeHandler
import app.belvito.bridge.connectionCheckJob
import app.belvito.bridge.connectionObserver
import app.belvito.bridge.PermissionResultCallback
import app.glasses.GlassesServiceStarter
import appcore.resumeSync

import ca.weltatec.belvito.entry.GlassesWidget
import ca.weltatec.belvito.glasses.GlassesSessionService

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.voiceinvocations.isVoiceInvocationsIntent

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Set by handleIntent and kept across a permission request; only startOrResumeSession clears
     * it.
     */
    var pendingLinkToggle = false

    /**
     * Read on first use. Application.onCreate runs before any activity is created, so BelvitoApp
     * has assigned graph by then.
     */
    val graph: AppViewModel by lazy { (application as BelvitoApp).graph }

    /**
     * Compose state: a change recomposes whatever UI reads these values.
     */
    val pendingAction = mutableStateOf<Any?>(null)
    val selectedTab = mutableStateOf(0)
    val pendingRoute = mutableStateOf<String?>(null)

    /** A route the permission screens ask the root to open; cleared once navigated. */
    val blePermLoop = MutableStateFlow<String?>(null)

    /** Each answer to [permissionLauncher], by permission name. */
    val permissionResult = MutableSharedFlow<Map<String, Boolean>>(extraBufferCapacity = 1)

    /**
     * Both launchers are registered in property initializers, so registration happens while the
     * activity is being constructed, before it is started.
     */
    val bluetoothPermissionLauncher =
        registerForActivityResult(Wearables.RequestPermissionContract(),
            PermissionResultCallback(this, 0)
        )

    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this, 1)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The starter is called only when one of the service's flags shows it running, starting or
        // capturing; otherwise no service is started here.
        if (GlassesSessionService.isRunning || GlassesSessionService.isStarting || GlassesSessionService.isCapturing) {
            GlassesServiceStarter.startServiceIfNeeded(this)
        }
        GlassesWidget.closeAll(this)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            graph.glasses.restoreConnection()
        }
        // Handled before setContent, so the route and toggle from the launch intent are already
        // set when the first composition reads them.
        handleIntent(intent)
        setContent { ComposeHandler(this, 0)() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one; handleIntent strips its handled
        // extras on that same object.
        setIntent(intent )
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // A pending toggle completes once permissions are held; otherwise the missing ones are
        // requested again.
        if (pendingLinkToggle) {
            if (hasRequiredPermissions()) {
                startOrResumeSession()
            } else {
                requestMissingPermissions()
            }
        }
        graph.glasses.updateStatus()
        graph.phoneWatcher.refresh()
        // These coroutines are launched anew on every resume.
        graph.scope.launch { connectionObserver(this@MainActivity) }
        graph.scope.launch { connectionCheckJob(this@MainActivity) }
        graph.scope.launch { resumeSync(this@MainActivity) }
    }

    fun startOrResumeSession() {
        // Returns unchanged unless a toggle is pending and both permissions are held; the flag is
        // cleared before acting, so a repeated call does nothing.
        if (!pendingLinkToggle || !hasRequiredPermissions()) return
        pendingLinkToggle = false
        val state = graph.glasses.sessionState.value
        // STARTED, STARTING and PAUSED count as active and are stopped; any other state starts a
        // session. Example: PAUSED leads to stopSession.
        if (state in arrayOf(DeviceSessionState.STARTED, DeviceSessionState.STARTING, DeviceSessionState.PAUSED))
            graph.glasses.stopSession()
        else
            graph.glasses.startSession()
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Removing each extra after reading it means the same Intent object handled again triggers
        // neither the toggle nor the route a second time.
        if (intent.getBooleanExtra("ca.weltatec.belvito.TOGGLE_LINK", false)) {
            pendingLinkToggle = true
            intent.removeExtra("ca.weltatec.belvito.TOGGLE_LINK")
        }
        intent.getStringExtra("ca.weltatec.belvito.ROUTE")?.let { pendingRoute.value = it
            intent.removeExtra("ca.weltatec.belvito.ROUTE") }
        // Voice invocations are reported to the voice component, and every non-null intent is also
        // passed to the glasses handler.
        if (isVoiceInvocationsIntent(intent)) graph.voice.onInvoked()
        graph.glasses.handleIntent(intent, this)
    }

    /**
     * Only BLUETOOTH_CONNECT and RECORD_AUDIO are required; a refused POST_NOTIFICATIONS does not
     * block the toggle.
     */
    fun hasRequiredPermissions(): Boolean {
        val required = listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.RECORD_AUDIO
        )
        if (required.isEmpty()) return true
        return required.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun requestMissingPermissions() {
        val permissions = buildList {
            add(Manifest.permission.BLUETOOTH_CONNECT)
            add(Manifest.permission.RECORD_AUDIO)
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Only ungranted permissions are asked for; when all are granted, no dialog is launched.
        val toRequest = permissions
            .filter { ContextCompat.checkSelfPermission(this,it) !=
                PackageManager.PERMISSION_GRANTED }
        if (toRequest.isNotEmpty()) permissionLauncher.launch(toRequest.toTypedArray())    }

    /** Opens the app's page in the system settings, where its permissions are turned on. */
    fun onOpenSettings() {
        // The "package" URI names this app, so the settings screen opens on its own details page.
        startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null)))
    }

    companion object
}
