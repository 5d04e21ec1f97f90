package app.belvito.bridge

import app.glasses.AppLaunchEvent
import app.glasses.GlassesManager

/**
 * The glasses' voice command that opens the app (an intent from the glasses app) starts listening,
 * as the same command does when it arrives over a glasses session.
 */
class VoiceLauncher(private val glasses: GlassesManager) {
    fun onInvoked() {
        glasses.events.tryEmit(AppLaunchEvent)
    }
}
