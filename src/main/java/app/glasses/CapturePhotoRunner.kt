/*
 * Runs the photo capture in its own coroutine scope and returns the result.
 */
package app.glasses

import com.meta.wearable.dat.camera.photo.Photo
import kotlinx.coroutines.coroutineScope

internal suspend fun capturePhotoRunner(photo: Photo): Any? = coroutineScope { capturePhotoCoroutine(photo) }
