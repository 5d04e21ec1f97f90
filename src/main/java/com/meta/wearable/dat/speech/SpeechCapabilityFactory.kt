/*
 * Builds the Speech capability for a session, pinning it to that session's device and running it
 * on the configuration's resolved dispatcher.
 */
package com.meta.wearable.dat.speech

import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession

internal class SpeechCapabilityFactory :
    CapabilityFactory<SpeechConfiguration, Speech> {
  override fun create(session: DeviceSession, config: SpeechConfiguration): Speech =
      SpeechSessionImpl(
          parentSession = session,
          deviceSelector = FixedDeviceSelector(session.device),
          dispatcher = config.resolvedDispatcher,
      )
}
