/*
 * Simulates captouch gestures on the mock device. Each gesture is sent to the RemoteSessionService
 * as a session input from the CAPTOUCH source on the CAPTOUCH_1F actuator, and then the session's
 * run state is changed. A single tap sends SINGLE_TAP and toggles pause. Tap-and-hold sends HOLD
 * and stops the session.
 */
package com.meta.wearable.dat.mockdevice.internal.captouch

import logging.Logger
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.internal.session.RemoteSessionService
import input.InputGesture as CaptouchGesture
import input.InputActuator as CaptouchSensor
import input.InputSource as SessionInputSource

internal class MockCaptouchKitImpl(private val remoteSessionService: RemoteSessionService) :
    MockCaptouchKit {

  override fun tap() {
    Logger.log(TAG, "Simulating captouch single tap")

    remoteSessionService.sendSessionInput(
        source = SessionInputSource.CAPTOUCH,
        gesture = CaptouchGesture.SINGLE_TAP,
        actuator = CaptouchSensor.CAPTOUCH_1F,
    )

    // The gesture is sent first and the pause toggle comes after it, so each call does both.
    remoteSessionService.togglePause()
  }

  override fun tapAndHold() {
    Logger.log(TAG, "Simulating captouch tap-and-hold (will stop session)")

    // Send a HOLD captouch gesture as SessionInput
    remoteSessionService.sendSessionInput(
        source = SessionInputSource.CAPTOUCH,
        gesture = CaptouchGesture.HOLD,
        actuator = CaptouchSensor.CAPTOUCH_1F,
    )

    // Hold also stops the session
    remoteSessionService.stop()
  }

  companion object {
    private const val TAG = "MockCaptouchKitImpl"
  }
}
