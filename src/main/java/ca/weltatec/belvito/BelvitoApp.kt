package ca.weltatec.belvito

import android.Manifest
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.AppLocalesStorageHelper
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.work.Configuration

import app.belvito.bridge.AppViewModel
import app.glasses.ThermalMonitor
import app.glasses.ThermalMonitorCollector
import appcore.startupCollector
import appcore.startupMonitor
import appcore.startupObserver
import appcore.startupSync
import appcore.startupUpdateCheck
import appcore.startupWatcher

import com.meta.wearable.dat.core.types.RegistrationState

import kotlinx.coroutines.launch

import phone.PhoneStateCallback

import session.sessionStartupJob

import wearable.CaptureButtonMode

class BelvitoApp : Application(), Configuration.Provider {

    lateinit var graph: AppViewModel

    /** WorkManager (the update check) starts on first use, with its default set-up. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        val mode = CaptureButtonMode.BELVITO
        super.onCreate()
        val sdk = Build.VERSION.SDK_INT
        // Below API 33 the locale tags kept in app storage are applied at startup.
        if (sdk < 33) {
            AppCompatDelegate.setApplicationLocales(
                when {
                    sdk >= 33 -> {
                        val systemService = getSystemService("locale")
                        if (systemService != null) {
                            LocaleListCompat.wrap((systemService as LocaleManager).applicationLocales)
                        } else {
                            LocaleListCompat.getEmptyLocaleList()
                        }
                    }

                    else ->
                        LocaleListCompat.forLanguageTags(AppLocalesStorageHelper.readLocales(this))
                }
            )
        }

        graph = AppViewModel(this)
        // The connection is restored only when BLUETOOTH_CONNECT is granted. Otherwise this is
        // skipped without asking.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
            PackageManager.PERMISSION_GRANTED) {
            graph.glasses.restoreConnection()
        }

        val phoneWatcher = graph.phoneWatcher
        // The callback is registered only when the watcher is not already registered, so it is not
        // added twice.
        if (!phoneWatcher.registered) {
            phoneWatcher.callbacks.register(PhoneStateCallback(phoneWatcher))
        }

        val sessionController = graph.sessionController
        // The pause hook is set before the session startup job launches, so pause requests during
        // startup reach pauseForMic.
        sessionController.player.onPauseRequest = sessionController::pauseForMic
        sessionController.scope.launch { sessionStartupJob(sessionController) }

        graph.scope.launch { startupObserver(this@BelvitoApp) }
        graph.scope.launch { startupCollector(this@BelvitoApp) }
        graph.scope.launch { startupSync(this@BelvitoApp) }
        graph.scope.launch { startupMonitor(this@BelvitoApp) }
        graph.scope.launch { startupUpdateCheck(graph) }
        // Hot glasses or phone pause the running work and warn; see ThermalStateCollector.
        graph.scope.launch { ThermalMonitorCollector(graph.stream, graph.narration, graph.recorder, graph.glasses, ThermalMonitor(this@BelvitoApp), graph.glasses, this@BelvitoApp, graph.settingsStore, graph.dictation).run() }
        val glasses = graph.glasses
        // On a mode change, capture is disarmed and any running capture job is cancelled. A
        // session is started only with auto-start on, the glasses registered and no session open.
        if (mode != glasses.captureButtonMode) {
            glasses.captureButtonMode = mode
            glasses.captureArmed.value = false
            glasses.log("Capture button mode: " + mode.name.lowercase())
            glasses.captureJob?.cancel()
            if (glasses.autoStart &&
                glasses.registrationState.value == RegistrationState.REGISTERED &&
                glasses.currentSession == null
            ) {
                glasses.startSession()
            }
        }
        graph.scope.launch { startupWatcher(this@BelvitoApp) }
    }

    companion object {
        /** The graph of the running app, from any of its contexts. */
        fun graphOf(context: Context): AppViewModel = (context.applicationContext as BelvitoApp).graph
    }
}
