/*
 * Starts the glasses camera stream in preview mode for narration sessions.
 */
package app.narration

import app.glasses.GlassesManager
import app.glasses.RecordMode

internal suspend fun startPreviewer(controller: GlassesManager) =
    controller.startCameraStream(RecordMode.PREVIEW)
