package app.glasses

import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.capturePhotoCoroutine(photo: Photo): Any? {
    // The await is started before the capture request, so the resulting emission can be collected.
    val photoDeferred = async {
        awaitPhotoStream(photo)
    }
    photo.capturePhoto(
        PhotoResolution.FULL, PhotoQuality.HIGH,
    )
    return photoDeferred.await()
}
