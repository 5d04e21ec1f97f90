package app.glasses

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.RegistrationState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Unregisters the glasses when they are registered, then reconnects once the activity is resumed.
 *
 * The unregistration gets up to two minutes. If it never resolves, the error is reported and
 * no reconnect is attempted.
 */
internal class UnregisterGlassesJob(private val manager: GlassesManager, private val activity: ComponentActivity) {
  suspend fun run() {
    // When not registered, this goes straight to the reconnect below.
    if (Wearables.registrationState.value == RegistrationState.REGISTERED) {
        // Even if unregistration is not started here, the wait still runs, so the state can
        // resolve from elsewhere.
        if (manager.bluetoothEnabled && manager.checkActivity(activity)) {
            Wearables.startUnregistration(activity)
        }
        val state = withTimeoutOrNull(120_000L) {
            RegistrationStateWaiter().await()
        }
        // Timed out: the error is reported and the method returns before the reconnect.
        if (state == null) {
            val error = LocaleHelper.localizeContext(manager.app).getString(R.string.error_glasses_unpair_timed_out)
            manager.reportError(error, DeveloperModeState.DEVELOPER_MODE_OFF)
            return
        }
        manager.registrationState.value = RegistrationState.AVAILABLE
    }
    // Suspends until the activity is at least RESUMED, since connect needs it in the foreground.
    activity.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
    manager.connect(activity)
  }
}
