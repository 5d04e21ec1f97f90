package ca.weltatec.belvito.entry

import android.app.PendingIntent
import android.os.Build
import android.service.quicksettings.TileService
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
        // unlockAndRun asks for the device to be unlocked before the toggle activity starts. From API 34
        // only the PendingIntent form may start it.
        unlockAndRun {
            if (Build.VERSION.SDK_INT >= 34) {
                startActivityAndCollapse(PendingIntent.getActivity(this, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            } else {
                @Suppress("DEPRECATION")
                startActivityAndCollapse(intent)
            }
        }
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
