/*
 * Suspends until the camera stream reports STREAMING, then returns true; it never returns false.
 */
package app.glasses

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.types.StreamState
import kotlinx.coroutines.flow.first

internal suspend fun waitForStreaming(
    camera: Camera
): Boolean {
    camera.stream.state.first { state -> state == StreamState.STREAMING }
    return true
}
