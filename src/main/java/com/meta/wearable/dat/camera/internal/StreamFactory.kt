package com.meta.wearable.dat.camera.internal

import android.annotation.SuppressLint
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

/** Factory for creating Stream instances. */
internal class StreamFactory() : CapabilityFactory<StreamConfiguration, Stream> {
  // Suppresses the VisibleForTests lint on the StreamImpl constructor call.
  @SuppressLint("VisibleForTests")
  override fun create(session: DeviceSession, config: StreamConfiguration): Stream {
    // Returns a new StreamImpl per call. CameraImpl caches the result, so each camera holds at
    // most one stream.
    return StreamImpl(session, config)
  }
}
