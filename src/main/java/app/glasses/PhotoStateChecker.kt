/*
 * Suspends until photo.state emits a value accepted by PhotoStartedPredicate(2, null), then
 * returns true; it never returns false.
 */
package app.glasses

import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoState
import kotlinx.coroutines.flow.first

class PhotoStateChecker(private val photo: Photo) {
    suspend fun check(): Boolean {
        photo.state.first(PhotoStartedPredicate(2, null) as suspend (PhotoState) -> Boolean)
        return true
    }
}
