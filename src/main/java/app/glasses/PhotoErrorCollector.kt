/*
 * Passes photo errors to a GlassesEventCollector with owner and 15; collect never returns
 * normally.
 */
package app.glasses

import com.meta.wearable.dat.camera.photo.Photo

class PhotoErrorCollector(private val photo: Photo, private val owner: GlassesManager) {
    suspend fun collect(): Nothing = photo.errors.collect(GlassesEventCollector(owner, 15))
}
