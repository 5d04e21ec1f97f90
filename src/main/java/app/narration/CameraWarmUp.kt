/*
 * Stops the glasses camera; passed to the session runner as the second step.
 */
package app.narration

import app.glasses.GlassesManager

internal suspend fun warmUpCamera(controller: GlassesManager) {
    controller.stopCamera()
}
