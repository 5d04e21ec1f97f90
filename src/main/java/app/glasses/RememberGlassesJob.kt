/*
 * Saves the glasses' id and name as the last used pair in settings; failures are logged as
 * warnings, not rethrown.
 */
package app.glasses

import android.util.Log

internal suspend fun rememberGlasses(
    owner: GlassesManager, deviceId: String, deviceName: String
) {
    try {
        owner.settings.update { settings ->
            settings.copy(
                lastGlassesId = deviceId, lastGlassesName = deviceName
            )
        }
    } catch (t: Throwable) {
        Log.w("GlassesManager", "Could not remember glasses", t)
    }
}
