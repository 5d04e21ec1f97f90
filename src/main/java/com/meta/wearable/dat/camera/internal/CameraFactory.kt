/*
 * Creates a new CameraImpl on every create call, passing the session and stream configuration
 * through unchanged; CameraImpl then uses its default stream and photo factories.
 */
package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.Camera
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

internal class CameraFactory(
) : CapabilityFactory<StreamConfiguration, Camera> {
  override fun create(session: DeviceSession, config: StreamConfiguration): Camera {
    return CameraImpl(session, config)
  }
}
