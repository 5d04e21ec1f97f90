package app.belvito.bridge

import android.app.Application
import app.settings.SecureStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app graph that BelvitoApp builds once per process: every long-lived controller hangs off it
 * and shares its [scope].
 */
class AppViewModel(@JvmField val app: Application) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val apiKeys = SecureStore(app)
}
