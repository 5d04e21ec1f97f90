/*
 * Builds a Motion for a session by binding a new coordinator to the session's channel. It also
 * passes MotionImpl a factory that creates more coordinators on that same channel.
 */
package com.meta.wearable.dat.motion.internal

import android.annotation.SuppressLint
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.motion.Motion
import com.meta.wearable.dat.motion.types.MotionConfiguration

/**
 * Factory for constructing [Motion] instances for a [DeviceSession].
 */
@SuppressLint("AutoCloseableUse")
internal class MotionFactory : CapabilityFactory<MotionConfiguration, Motion> {

  override fun create(session: DeviceSession, config: MotionConfiguration): Motion {
    // Throws IllegalStateException when the session has no channel.
    val sharedChannel =
        checkNotNull(session.getOrCreateDwaChannel()) { "No DWA channel available on session" }
    val coordinator = MotionEventCoordinator(sharedChannel)
    try {
      return MotionImpl(
          parentSession = session,
          coordinator = coordinator,
          configuration = config,
          coordinatorFactory = { MotionEventCoordinator(sharedChannel) },
      )
    } catch (e: Exception) {
      // Roll back the coordinator before rethrowing.
      coordinator.terminate()
      throw e
    }
  }
}
