package com.meta.wearable.dat.camera

import com.meta.wearable.dat.camera.internal.CameraFactory
import com.meta.wearable.dat.camera.photo.Photo
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError
import java.io.IOException

/**
 * Registers and adds the [Camera] capability to this session. If a [Stream] or [Photo]
 * capability is already present, [DeviceSessionError.CAPABILITY_ALREADY_ADDED] is returned.
 *
 * @param streamConfiguration optional stream configuration. Defaults to [StreamConfiguration]'s
 *   default values.
 * @return the Camera instance, or failure with an error
 */
public fun DeviceSession.addCamera(
    streamConfiguration: StreamConfiguration = StreamConfiguration(),
): DatResult<Camera, DeviceSessionError> =
    if (getCapability<Stream>(Stream::class) != null || getCapability<Photo>(Photo::class) != null) {
      // Camera builds its own Stream and Photo children, so it is refused when either already
      // exists on the session.
      DatResult.failure(DeviceSessionError.CAPABILITY_ALREADY_ADDED)
    } else {
      // Registered on every call, right before adding, so the Camera is built by CameraFactory
      // with streamConfiguration.
      registerCapabilityFactory(Camera::class, CameraFactory())
      addCapabilityByType(Camera::class, streamConfiguration)
    }

/**
 * Removes the [Camera] capability from this session.
 *
 * @return Success with Unit, or failure with an error
 */
@Throws(IOException::class)
public fun DeviceSession.removeCamera(): DatResult<Unit, DeviceSessionError> =
    removeCapabilityByType(Camera::class)
