/*
 * Starts or stops the glasses foreground service from flags shared on GlassesSessionService;
 * updateServiceState sets the running flag, then startServiceIfNeeded starts the service while
 * running, starting or capturing is set.
 */
package app.glasses

import android.content.Context
import android.content.Intent
import ca.weltatec.belvito.glasses.GlassesSessionService

object GlassesServiceStarter {
    /**
     * Sets only the session flag, so the service keeps running while the wake word or a stream
     * needs it.
     */
    fun updateServiceState(context: Context, shouldRun: Boolean) {
        GlassesSessionService.isRunning = shouldRun
        startServiceIfNeeded(context)
    }

    fun startServiceIfNeeded(context: Context) {
        val appContext = context.applicationContext
        val needsService = GlassesSessionService.isRunning ||
            GlassesSessionService.isStarting ||
            GlassesSessionService.isCapturing
        if (needsService) {
            runCatching {
                appContext.startForegroundService(Intent(appContext, GlassesSessionService::class.java))
                // Set only if the start call did not throw, so a failed start triggers no stop
                // later.
                GlassesSessionService.micRequested = true
            }
        } else if (GlassesSessionService.micRequested) {
            GlassesSessionService.micRequested = false
            runCatching {
                appContext.startService(
                    Intent(appContext, GlassesSessionService::class.java)
                        .setAction("ca.weltatec.belvito.STOP_SESSION_SERVICE")
                )
            }
        }
    }
}
