package ca.weltatec.belvito.entry

import android.service.quicksettings.TileService
import app.work.DispatchRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GlassesTileService : TileService() {
    private var scope: CoroutineScope? = null

    override fun onClick() {
        val intent = GlassesWidget.toggleIntent(this)
            .putExtra("ca.weltatec.belvito.TOGGLE_LINK", true)
        // unlockAndRun asks for the device to be unlocked before the toggle activity starts.
        unlockAndRun(DispatchRunnable(7, this, intent))
    }

    override fun onStartListening() {
        // Cancel any earlier scope first, so a repeated start never leaves two watchers running.
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            it.launch { watchGlasses(this@GlassesTileService) }
        }
    }

    override fun onStopListening() {
        scope?.cancel()
        scope = null
    }
}
