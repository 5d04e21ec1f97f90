/*
 * Groups the eight kits through which a test drives one mock glasses device, all reached from
 * MockGlasses.services: camera and camera capture, voice invocations, display, touch-pad gestures,
 * speech, motion and input events.
 */
package com.meta.wearable.dat.mockdevice.api

import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit

/** The kits of one mock glasses device. */
public interface MockGlassesServices {
  public val camera: MockCameraKit
  public val cameraCapture: MockCameraCaptureKit
  public val voiceInvocation: MockVoiceInvocationKit
  public val display: MockDisplayKit
  public val captouch: MockCaptouchKit
  public val speech: MockSpeechKit
  public val motion: MockMotionKit
  public val input: MockInputKit
}
