/*
 * Suspends until the photo stream emits its first value, and returns it.
 */
package app.glasses

import com.meta.wearable.dat.camera.photo.Photo
import kotlinx.coroutines.flow.first

internal suspend fun awaitPhotoStream(photo: Photo): Any? = photo.photoStream.first()
