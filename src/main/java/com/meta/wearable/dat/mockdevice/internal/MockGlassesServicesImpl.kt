/*
 * Builds the mock glasses' service set and hooks it to the fake device's simulated connection.
 * Speech, motion, input and display modules turn their output bytes into DwaService capability
 * events, each tagged with its own Capability. Those modules and a camera-capture module go into a
 * list that DwaService receives, and each module is also wrapped in a public kit. Every permission
 * check goes through a wrapper that grants standard permissions outright. Once built, the services
 * are registered on the simulated wearable connection.
 */
package com.meta.wearable.dat.mockdevice.internal

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.SensorManager
import android.util.Log
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.mockdevice.api.MockGlassesServices
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraCaptureKit
import com.meta.wearable.dat.mockdevice.api.camera.MockCameraKit
import com.meta.wearable.dat.mockdevice.api.captouch.MockCaptouchKit
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.mockdevice.api.speech.MockSpeechKit
import com.meta.wearable.dat.mockdevice.api.voiceinvocations.MockVoiceInvocationKit
import com.meta.wearable.dat.mockdevice.internal.camera.MockCameraKitImpl
import com.meta.wearable.dat.mockdevice.internal.camera.capture.AirshipCaptureFileDelivery
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MediaManagementService
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MockCameraCaptureKitImpl
import com.meta.wearable.dat.mockdevice.internal.camera.capture.MockCaptureCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamProvider
import com.meta.wearable.dat.mockdevice.internal.camera.mediastream.MediaStreamingWarpService
import com.meta.wearable.dat.mockdevice.internal.capability.display.DisplayCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.captouch.MockCaptouchKitImpl
import com.meta.wearable.dat.mockdevice.internal.devicestate.DeviceStateTracker
import com.meta.wearable.dat.mockdevice.internal.dwa.DwaHeartbeatEmitter
import com.meta.wearable.dat.mockdevice.internal.dwa.DwaService
import com.meta.wearable.dat.mockdevice.internal.input.MockInputCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.input.MockInputKitImpl
import com.meta.wearable.dat.mockdevice.internal.motion.MockMotionKitImpl
import com.meta.wearable.dat.mockdevice.internal.motion.MotionCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.motion.SensorManagerMotionSource
import com.meta.wearable.dat.mockdevice.internal.peerbuildinfo.PeerBuildInfoService
import com.meta.wearable.dat.mockdevice.internal.permissions.PermissionsService
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayKitImpl
import com.meta.wearable.dat.mockdevice.internal.session.RemoteSessionService
import com.meta.wearable.dat.mockdevice.internal.speech.MockSpeechKitImpl
import com.meta.wearable.dat.mockdevice.internal.speech.SpeechCapabilityModule
import com.meta.wearable.dat.mockdevice.internal.speech.SpeechRecognizerAsrEngine
import com.meta.wearable.dat.mockdevice.internal.voiceinvocations.MockVoiceInvocationKitImpl
import com.meta.wearable.dat.mockdevice.internal.voiceinvocations.VoiceInvocationService

@SuppressLint("AutoCloseableUse")
internal class MockGlassesServicesImpl(
    fakeLinkedDevice: FakeLinkedDevice,
    appContext: Context,
    firmwareVersion: String,
    isPermissionGranted: (permission: String) -> Boolean,
    deviceStateObserver: DeviceStateTracker,
    withDisplay: Boolean,
) : MockGlassesServices {

  override val camera: MockCameraKit
  override val cameraCapture: MockCameraCaptureKit
  override val voiceInvocation: MockVoiceInvocationKit
  override val display: MockDisplayKit
  override val captouch: MockCaptouchKit
  override val speech: MockSpeechKit
  override val motion: MockMotionKit
  override val input: MockInputKit

  /**
   * One session service is shared by speech, display, captouch, media streaming and DwaService,
   * and it is registered first on the connection.
   */
  private val remoteSessionService = RemoteSessionService(deviceStateObserver)
  private val voiceInvocationService: VoiceInvocationService

  /**
   * Speech, capture, DwaService, media streaming and PermissionsService all get this wrapper, not
   * the raw callback, so they agree on which permissions are granted.
   */
  private val isPermissionEffectivelyGranted = { permission: String ->
    computeIsPermissionEffectivelyGranted(permission, isPermissionGranted)
  }

  private val mediaStreamingWarpService: MediaStreamingWarpService
  private val dwaService: DwaService
  private val heartbeatEmitter = DwaHeartbeatEmitter()
  private val displayModule: DisplayCapabilityModule

  init {
    val mediaManagementService = MediaManagementService()
    // The same object is the capture module's captureConfiguration and the public cameraCapture
    // kit, so settings made through the kit reach the module directly.
    val cameraCaptureKit = MockCameraCaptureKitImpl()
    // Create all capability modules that build on top of DwaService
    val speech =
        SpeechCapabilityModule(remoteSessionService, isPermissionEffectivelyGranted) { bytes ->
          dwaService.sendCapabilityEvent(Capability.CAPABILITY_SPEECH, bytes)
        }
    // The motion source works without a SensorManager if the service is unavailable.
    val sensorManager =
        appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    // The source is given a null SensorManager when the service lookup returns null or a
    // non-SensorManager.
    val motionSource = SensorManagerMotionSource(sensorManager = sensorManager)
    val motion = MotionCapabilityModule(motionSource) { bytes ->
      dwaService.sendCapabilityEvent(Capability.CAPABILITY_IMU, bytes)
    }

    val input = MockInputCapabilityModule({ bytes ->
      dwaService.sendCapabilityEvent(Capability.CAPABILITY_INPUT, bytes)
    })

    // The display module is always created, because the display kit wraps it even when withDisplay
    // is false.
    displayModule = DisplayCapabilityModule(remoteSessionService) { bytes ->
      dwaService.sendCapabilityEvent(Capability.CAPABILITY_DISPLAY, bytes)
    }

    // The list order is display (only if withDisplay), capture, speech, motion, input. With
    // withDisplay false, DwaService gets four modules, or three if capture fails.
    val modules = buildList {
      if (withDisplay) add(displayModule)
      // Airship delivery may be missing at runtime; leave camera capture disabled
      // rather than failing the connection setup.
      try {
        add(
            MockCaptureCapabilityModule(
                deviceUuid = fakeLinkedDevice.metadata.deviceUUID,
                captureConfiguration = cameraCaptureKit,
                service = mediaManagementService,
                captureFileDelivery = AirshipCaptureFileDelivery(appContext),
                isPermissionGranted = isPermissionEffectivelyGranted,
            )
        )
      } catch (e: LinkageError) {
        // Only the capture module is dropped here. mediaManagementService is still registered and
        // the cameraCapture kit is still exposed.
        Log.w(
            "DAT:MockDevice",
            "Airship delivery unavailable; mock camera capture is disabled.",
            e,
        )
      }
      add(speech)
      add(motion)
      add(input)
    }
    // DwaService receives the finished module list together with the heartbeat emitter created as
    // a field.
    dwaService =
        DwaService(remoteSessionService, isPermissionEffectivelyGranted, heartbeatEmitter, modules)
    mediaStreamingWarpService =
        MediaStreamingWarpService(
            appContext,
            MediaStreamProvider(),
            remoteSessionService,
            isPermissionGranted = isPermissionEffectivelyGranted,
        )
    this.camera = MockCameraKitImpl(mediaStreamingWarpService)
    this.cameraCapture = cameraCaptureKit
    this.voiceInvocationService = VoiceInvocationService()
    this.voiceInvocation = MockVoiceInvocationKitImpl(voiceInvocationService)
    this.display = MockDisplayKitImpl(displayModule)
    this.captouch = MockCaptouchKitImpl(remoteSessionService)
    // The speech and motion kits wrap their modules' handlers, while the input kit wraps the input
    // module itself.
    this.speech = MockSpeechKitImpl(speech.handler)
    this.motion = MockMotionKitImpl(motion.getHandler(), appContext.contentResolver)
    this.input = MockInputKitImpl(input)

    // The factory is installed after the kit is built, and each call to it creates a new
    // SpeechRecognizerAsrEngine.
    speech.handler.setAsrEngineFactory { SpeechRecognizerAsrEngine(appContext) }

    // Registration uses the effective-permission wrapper for PermissionsService and the given
    // firmware version for PeerBuildInfoService.
    fakeLinkedDevice.simulatedWearableConnection.run {
      register(remoteSessionService)
      register(dwaService)
      register(mediaStreamingWarpService)
      register(mediaManagementService)
      register(PermissionsService(isPermissionEffectivelyGranted))
      register(PeerBuildInfoService(firmwareVersion))
      register(voiceInvocationService)
    }
  }
}

/**
 * Permissions in STANDARD_PERMISSIONS return true without calling isPermissionGranted. Any other
 * permission returns whatever the callback says. For example, a permission missing from that set
 * whose callback returns false gives false.
 */
internal fun computeIsPermissionEffectivelyGranted(
    permission: String,
    isPermissionGranted: (String) -> Boolean,
): Boolean =
    if (permission in PermissionsService.STANDARD_PERMISSIONS) {
      true
    } else {
      isPermissionGranted(permission)
    }
