package ca.weltatec.belvito

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

import app.belvito.bridge.AppViewModel
import app.belvito.bridge.ComposeHandler
import app.belvito.bridge.ConnectionCheckJob
import app.belvito.bridge.ConnectionObserver
import app.belvito.bridge.PermissionResultCallback
import appcore.ResumeSync

import ca.weltatec.belvito.entry.GlassesWidget
import ca.weltatec.belvito.glasses.GlassesSessionService

import callbacks.IndexedCallback

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.voiceinvocations.isVoiceInvocationsIntent

import compat.AppCompatContextListener
import compat.AppCompatStateProvider
import compat.BaseCompatActivity

import composable.ComposableBlock

import composeui.ComposeDefaults

import contracts.PermissionContract

import coroutines.CoroutineBuilders

import edgetoedge.BarStyle
import edgetoedge.EdgeToEdgeDefaults
import edgetoedge.InsetsWatcherView
import edgetoedge.SystemBarsAdapter
import edgetoedge.SystemBarsAdapter35
import edgetoedge.SystemBarsMarker

import hostview.ComposeHostView

import permission.ChannelFactory

import savedstate.StateRegistry

import state.ErrorReporter

import tasks.IndexedRunnable

import viewtree.ViewTreeLookup

import wearable.SessionServiceLauncher

class MainActivity : BaseCompatActivity() {

    var pendingLinkToggle = false

    /**
     * Registered at construction, before onCreate runs.
     */
    init {
        (savedStateController.registry as StateRegistry)
            .registerProvider("androidx:appcompat", AppCompatStateProvider(this))
        addContextListener(AppCompatContextListener(this))
    }

    /**
     * Read on first use. Application.onCreate runs before any activity is created, so BelvitoApp
     * has assigned graph by then.
     */
    val graph: AppViewModel by lazy { (application as BelvitoApp).graph }

    val pendingAction = ErrorReporter.stateOf(null)
    val selectedTab = ErrorReporter.stateOf(0)
    val pendingRoute = ErrorReporter.stateOf(null)

    val bluetoothPermissionLauncher =
        registerResultHandler(PermissionResultCallback(this, 0),
            Wearables.RequestPermissionContract()
        )

    val permissionLauncher =
        registerResultHandler(PermissionResultCallback(this, 1),
            PermissionContract(2)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarStyle = BarStyle(0, 0, IndexedCallback(27))
        val navigationBarStyle = BarStyle(
            EdgeToEdgeDefaults.lightScrim,
            EdgeToEdgeDefaults.darkScrim,
            IndexedCallback(27)
        )
        val decorView = window.decorView
        var adapter = EdgeToEdgeDefaults.adapter
        // One adapter is cached for the process. API 35 and later use SystemBarsAdapter35.
        if (adapter == null) {
            adapter = if (Build.VERSION.SDK_INT >= 35) SystemBarsAdapter35() else SystemBarsAdapter()
            EdgeToEdgeDefaults.adapter = adapter
        }
        val applyInsets = IndexedRunnable(adapter, statusBarStyle, navigationBarStyle, this, decorView, 2)
        val group = decorView as ViewGroup
        // Add the hidden insets view only once per decor view
        var index = 0
        while (true) {
            if (index >= group.childCount) {
                // The view is hidden and never draws. It only carries the insets callback.
                val view = InsetsWatcherView(applyInsets, group.context)
                view.tag = adapter
                view.visibility = View.GONE
                view.setWillNotDraw(true)
                group.addView(view)
                break
            }
            val next = index + 1
            val child = group.getChildAt(index) ?: throw IndexOutOfBoundsException()
            if (child.tag is SystemBarsMarker) {
                break
            }
            index = next
        }
        // Applies the bar styles once now, as well as through the watcher view.
        applyInsets.run()
        adapter.applyTo(window)
        // If any flag shows session activity, the service is started again.
        if (GlassesSessionService.isRunning || GlassesSessionService.isStarting || GlassesSessionService.isCapturing) {
            SessionServiceLauncher.ensureStarted(this)
        }
        GlassesWidget.closeAll(this)
        if (ChannelFactory.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            graph.glasses.restoreConnection()
        }
        // Runs before content is set, so a route from the launch intent is in pendingRoute when
        // composition first reads it.
        handleIntent(intent)
        val content = ComposableBlock(ComposeHandler(this, 0), true, -1237249205)
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeHostView
        // A host view already in the content root is reused. The view-tree owners are set only
        // when a new host view is created.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }
        val hostView = ComposeHostView(this)
        hostView.setParentCompositionContext(null)
        hostView.setContent(content)
        val rootView = window.decorView
        // Each owner is set only when none is found, so existing owners are not replaced.
        if (rootView.findViewTreeLifecycleOwner() == null) {
            rootView.setViewTreeLifecycleOwner(this)
        }
        if (rootView.findViewTreeViewModelStoreOwner() == null) {
            rootView.setTag(2131296488, this)
        }
        if (ViewTreeLookup.findSavedStateOwner(rootView) == null) {
            rootView.setTag(2131296487, this)
        }
        setContentView(hostView, ComposeDefaults.layoutParams)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then return the newest intent.
        setIntent(intent )
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // A toggle requested by intent waits for resume. If permissions are missing, they are
        // requested instead.
        if (pendingLinkToggle) {
            if (hasRequiredPermissions()) {
                startOrResumeSession()
            } else {
                requestMissingPermissions()
            }
        }
        graph.statusMonitor.refresh()
        graph.phoneWatcher.refresh()
        CoroutineBuilders.launch(graph.scope, null, null, ConnectionObserver(this, null), 3)
        CoroutineBuilders.launch(graph.scope, null, null, ConnectionCheckJob(this, null), 3)
        CoroutineBuilders.launch(graph.scope, null, null, ResumeSync(this, null), 3)
    }

    fun startOrResumeSession() {
        // The flag is cleared before acting, so a later resume does not toggle again.
        if (!pendingLinkToggle || !hasRequiredPermissions()) return
        pendingLinkToggle = false
        val state = graph.glasses.session.state.value
        // STARTED, STARTING and PAUSED count as active and are stopped. Any other state starts a
        // session.
        if (state in arrayOf(DeviceSessionState.STARTED, DeviceSessionState.STARTING, DeviceSessionState.PAUSED))
            graph.glasses.stopSession()
        else
            graph.glasses.startSession()
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        // Extras are removed once read, so handling the same Intent again does not repeat the
        // toggle or the route.
        if (intent.getBooleanExtra("ca.weltatec.belvito.TOGGLE_LINK", false)) {
            pendingLinkToggle = true
            intent.removeExtra("ca.weltatec.belvito.TOGGLE_LINK")
        }
        intent.getStringExtra("ca.weltatec.belvito.ROUTE")?.let { pendingRoute.updateState(null, it)
            intent.removeExtra("ca.weltatec.belvito.ROUTE") }
        if (isVoiceInvocationsIntent(intent)) graph.voice.onInvoked()
        graph.glasses.handleIntent(intent, this)
    }

    fun hasRequiredPermissions(): Boolean {
        val required = listOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.RECORD_AUDIO
        )
        if (required.isEmpty()) return true
        return required.all { ChannelFactory.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun requestMissingPermissions() {
        val permissions = buildList {
            add(Manifest.permission.BLUETOOTH_CONNECT)
            add(Manifest.permission.RECORD_AUDIO)
            // POST_NOTIFICATIONS is requested on API 33 and later, but hasRequiredPermissions does
            // not require it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Only ungranted permissions are requested. Nothing is launched when all are granted.
        val toRequest = permissions
            .filter { ChannelFactory.checkSelfPermission(this,it) !=
                PackageManager.PERMISSION_GRANTED }
        if (toRequest.isNotEmpty()) permissionLauncher.launch(toRequest.toTypedArray())    }

    companion object
}
