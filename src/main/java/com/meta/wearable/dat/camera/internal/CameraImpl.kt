package com.meta.wearable.dat.camera.internal

import android.annotation.SuppressLint
import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.photo.internal.PhotoFactory
import com.meta.wearable.dat.camera.photo.types.PhotoConfiguration
import com.meta.wearable.dat.camera.types.CameraState
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.Capability
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Implementation of the [Camera] capability.
 *
 * Lazily creates the [Stream] and [Photo] child capabilities through the given factories and
 * stops them when the camera is closed.
 *
 * @param parentSession The parent device session that owns this capability
 * @param streamConfiguration Configuration for the video stream
 */
@SuppressLint("AutoCloseableUse")
internal class CameraImpl(
    parentSession: DeviceSession,
    private val streamConfiguration: StreamConfiguration,
    private val streamFactory: CapabilityFactory<StreamConfiguration, Stream> = StreamFactory(),
    private val photoFactory: CapabilityFactory<PhotoConfiguration, Photo> = PhotoFactory()
) : Capability(parentSession), Camera {
  /**
   * Starts as STARTED. onClose moves it through STOPPING to STOPPED.
   */
  private val _state = MutableStateFlow<CameraState>(CameraState.STARTED)

  override fun getState(): StateFlow<CameraState> = _state.asStateFlow()

  override val capabilityType: KClass<*>
    get() = Camera::class

  // Lazily created child capabilities - wrapped in synchronized for thread-safety
  private val childLock = Any()
  private var streamInstance: Stream? = null
  private var photoInstance: Photo? = null

  override fun getStream(): Stream =
      synchronized(childLock) {
      // Checked before lazy creation, so no child is created once the camera is terminated.
      check(!isTerminated) { "Cannot access stream after camera has stopped" }
      streamInstance ?: streamFactory
          .create(parentSession, streamConfiguration)
          .also { streamInstance = it }
    }

  override fun getPhoto(): Photo =
      synchronized(childLock) {
      check(!isTerminated) { "Cannot access photo after camera has stopped" }
      // Photo always gets a default PhotoConfiguration. Only the stream receives the camera's
      // configuration.
      photoInstance ?: photoFactory
          .create(parentSession, PhotoConfiguration())
          .also { photoInstance = it }
    }

  /**
   * Each child is detached under the lock but stopped outside it, so stop() never runs while
   * holding childLock. Photo stops before stream.
   */
  override fun onClose() {
    _state.value = CameraState.STOPPING
    // Stop photo if created
    synchronized(childLock) { photoInstance.also { photoInstance = null } }?.stop()
    // Stop stream if created
    synchronized(childLock) { streamInstance.also { streamInstance = null } }?.stop()
    // Set only after both children that existed have been stopped.
    _state.value = CameraState.STOPPED
  }

  override fun onSessionReconnected() {
    // Snapshot the children under the lock, then notify them outside it.
    val childrenToNotify =
        synchronized(childLock) {
          // Only children created so far, and only those that are Capability instances, are
          // notified.
          buildList {
            (streamInstance as? Capability)?.let { add(it) }
            (photoInstance as? Capability)?.let { add(it) }
          }
        }
    for (child in childrenToNotify) {
      child.onSessionReconnected()
    }
  }
}
