package app.glasses

import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.types.PhotoQuality
import com.meta.wearable.dat.camera.photo.types.PhotoResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.capturePhotoCoroutine(photo: Photo): Any? {
    // The await runs undispatched up to its collect before the capture request, so the resulting
    // emission can be collected (a dispatched start could let a quick photo go by unseen).
    val photoDeferred = async(start = CoroutineStart.UNDISPATCHED) {
        awaitPhotoStream(photo)
    }
    photo.capturePhoto(
        PhotoResolution.FULL, PhotoQuality.HIGH,
    )
    return photoDeferred.await()
}
