package ca.weltatec.belvito

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import app.belvito.bridge.AppViewModel
import appcore.StartupCollector
import appcore.StartupMonitor
import appcore.StartupObserver
import appcore.StartupSync
import appcore.StartupWatcher

import com.meta.wearable.dat.core.types.RegistrationState

import compat.LocaleDelegate

import coroutines.CoroutineBuilders

import localeaccess.LocaleManagerAccess
import localeaccess.LocaleStorage

import locales.AppLocales

import permission.ChannelFactory

import phone.PhoneStateCallback

import session.SessionStartupJob

import wearable.CaptureButtonMode

class BelvitoApp : Application() {

    lateinit var graph: AppViewModel

    override fun onCreate() {
        val mode = CaptureButtonMode.BELVITO
        super.onCreate()
        val sdk = Build.VERSION.SDK_INT
        // Below API 33 the locale tags kept in app storage are applied at startup.
        if (sdk < 33) {
            LocaleDelegate.applyLocales(
                when {
                    sdk >= 33 -> {
                        val systemService = getSystemService("locale")
                        if (systemService != null) {
                            AppLocales.fromLocaleList(LocaleManagerAccess.applicationLocales(systemService))
                        } else {
                            AppLocales.EMPTY
                        }
                    }

                    else ->
                        AppLocales.fromTags(LocaleStorage.readTags(this))
                }
            )
        }

        graph = AppViewModel(this)
        // The connection is restored only when BLUETOOTH_CONNECT is granted. Otherwise this is
        // skipped without asking.
        if (ChannelFactory.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) ==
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
        CoroutineBuilders.launch(sessionController.scope, null, null, SessionStartupJob(sessionController, null), 3)

        CoroutineBuilders.launch(graph.scope, null, null, StartupObserver(this, null), 3)
        CoroutineBuilders.launch(graph.scope, null, null, StartupCollector(this, null), 3)
        CoroutineBuilders.launch(graph.scope, null, null, StartupSync(this, null), 3)
        CoroutineBuilders.launch(graph.scope, null, null, StartupMonitor(this, null), 3)
        val glasses = graph.glasses
        // On a mode change, capture is disarmed and any running capture job is cancelled. A
        // session is started only with auto-start on, the glasses registered and no session open.
        if (mode != glasses.captureButtonMode) {
            glasses.captureButtonMode = mode
            glasses.captureArmed.updateState(null, false)
            glasses.log("Capture button mode: " + mode.name.lowercase())
            glasses.captureJob?.cancel(null)
            if (glasses.autoStart &&
                glasses.registrationState.value == RegistrationState.REGISTERED &&
                glasses.currentSession == null
            ) {
                glasses.startSession()
            }
        }
        CoroutineBuilders.launch(graph.scope, null, null, StartupWatcher(this, null), 3)
    }

    companion object
}
