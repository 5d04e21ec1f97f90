package com.meta.wearable.dat.core

import android.app.Application
import android.os.Looper
import android.graphics.Bitmap
import android.net.Uri
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.camera.internal.WarpEventCoordinator
import com.meta.wearable.dat.camera.internal.WarpTransport
import com.meta.wearable.dat.camera.internal.events.PhotoData
import com.meta.wearable.dat.camera.internal.events.StateFlowEvent
import com.meta.wearable.dat.camera.internal.listeners.MetaWearablesDATPhotoEventListener
import com.meta.wearable.dat.camera.photo.types.PhotoState
import com.meta.wearable.dat.core.voiceinvocations.startVoiceInvocationsStream
import com.meta.wearable.dat.core.voiceinvocations.types.actions.LaunchApp
import com.meta.wearable.dat.display.addDisplay
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.motion.addMotion
import com.meta.wearable.dat.motion.types.MotionSample
import com.meta.wearable.dat.motion.types.MotionSource
import com.meta.wearable.dat.motion.types.Vector3
import com.meta.wearable.dat.speech.addSpeech
import com.meta.wearable.dat.speech.types.SpeechState
import java.io.File
import java.io.FileOutputStream
import com.meta.wearable.dat.core.selectors.SpecificDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.inputs.addInputs
import com.meta.wearable.dat.inputs.types.InputEvent
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.inputs.types.NavDirection
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StreamSampleExtractor
import testing.filmKeyFrames

/** Each capability of a started session gets what the mock glasses send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionCapabilitiesTest {
  private lateinit var kit: MockDeviceKitInterface
  private lateinit var glasses: MockGlasses
  private lateinit var session: DeviceSession
  private val scope = CoroutineScope(Dispatchers.IO)

  @Before
  fun startSession() {
    kit = MockDeviceKit.getInstance(RuntimeEnvironment.getApplication())
    kit.enable()
    glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow()
    glasses.powerOn()
    glasses.don()
    val id = glasses.deviceIdentifier
    await {
      Wearables.devicesMetadata[id]?.value?.let {
        it.linkState == LinkState.CONNECTED && it.compatibility == DeviceCompatibility.COMPATIBLE
      } == true
    }
    session = Wearables.createSession(SpecificDeviceSelector(id)).getOrThrow()
    session.start()
    await { session.state.value == DeviceSessionState.STARTED }
  }

  @After
  fun stopSession() {
    scope.cancel()
    session.stop()
    kit.disable()
    Wearables.reset()
  }

  @Test
  fun sessionStopsWhenAsked() {
    session.stop()
    assertEquals(DeviceSessionState.STOPPED, session.state.value)
  }

  @Test
  fun sessionStopsWhenTheGlassesAreFolded() {
    glasses.fold()
    await { session.state.value == DeviceSessionState.STOPPED }
  }

  @Test
  fun inputsDeliverANavigationFromTheGlasses() {
    val inputs = session.addInputs().getOrThrow()
    val event = firstOf(inputs.events)
    await { inputs.state.value.name == "ACTIVE" }
    // The glasses drop input until they stream it, which is a moment after the phone's side is active.
    await {
      glasses.services.input.navUp(InputSource.CAPTOUCH)
      event.isCompleted
    }
    val nav = result(event) as InputEvent.Nav
    assertEquals(NavDirection.UP, nav.direction)
  }

  @Test
  fun motionDeliversASampleFromTheGlasses() {
    val fed = MotionSample(7L, accelerometer = Vector3(0.5f, -1.5f, 9.5f), source = MotionSource.GLASSES)
    glasses.services.motion.setMotionFeed(listOf(fed), loop = true)
    val motion = session.addMotion().getOrThrow()
    val sample = firstOf(motion.samples)
    motion.start()
    assertEquals(fed, result(sample))
  }

  @Test
  fun speechDeliversATranscription() {
    val speech = session.addSpeech().getOrThrow()
    speech.start()
    await { speech.state.value == SpeechState.STARTED }
    // The glasses take speech only once they listen, which is a moment after the start.
    await {
      glasses.services.speech.simulateTranscription("hello glasses", isFinal = true)
      speech.transcriptions.value?.isFinal == true
    }
    assertEquals("hello glasses", speech.transcriptions.value?.text)
  }

  @Test
  fun displayShowsSentContent() {
    val display = session.addDisplay().getOrThrow()
    await { display.state.value == DisplayState.STARTED }
    val sent = scope.async { display.sendContent { it.flexBox { text("Hello") } } }
    assertTrue(result(sent).isSuccess)
  }

  @Test
  fun photoCaptureDeliversThePhotoTakenOnTheGlasses() {
    val jpeg = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg")
    FileOutputStream(jpeg).use {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(jpeg))
    val photo = session.addCamera().getOrThrow().photo
    val captured = firstOf(photo.photoStream)
    await { photo.state.value == PhotoState.STARTED }
    photo.capturePhoto()
    assertTrue(result(captured).imageData.isNotEmpty())
  }

  @Test
  @Config(shadows = [StreamSampleExtractor::class])
  fun cameraStreamDeliversTheVideoThatTheGlassesFilm() {
    glasses.filmKeyFrames()
    val stream = session.addCamera().getOrThrow().stream
    val frame = firstOf(stream.videoStream)
    stream.start()
    assertTrue(result(frame).buffer.hasRemaining())
  }

  @Test
  fun streamPhotosUpToTwentyMegabytesArriveWholeAndALargerOneIsDropped() {
    val transport = WarpTransport()
    val device = Wearables.deviceManager.getLinkedDevice(glasses.deviceIdentifier)!!
    val coordinator = WarpEventCoordinator(device, scope, transport)
    val photos = mutableListOf<Int>()
    coordinator.registerEventListener(
        object : MetaWearablesDATPhotoEventListener {
          override fun capturedPhotoReceived(photo: PhotoData) {
            photos += photo.encodedPhoto!!.remaining()
          }
        })
    coordinator.sendEvent(StateFlowEvent.StartConnection)
    val megabyte = ByteArray(1 shl 20) { it.toByte() }
    fun sendPhoto(megabytes: Int) {
      repeat(megabytes) { transport.onPhotoChunk!!(megabyte, it == megabytes - 1) }
    }
    sendPhoto(16)
    sendPhoto(24)
    sendPhoto(1)
    assertEquals(listOf(16 shl 20, 1 shl 20), photos)
    coordinator.terminate()
  }

  @Test
  fun voiceInvocationLaunchesTheApp() {
    val stream = Wearables.startVoiceInvocationsStream(SpecificDeviceSelector(glasses.deviceIdentifier))
    val invocation = firstOf(stream.invocations)
    await { glasses.services.voiceInvocation.hasConnectedApps() }
    glasses.services.voiceInvocation.simulateLaunchAppAction()
    assertTrue(result(invocation) is LaunchApp)
    stream.close()
  }

  private fun <T> firstOf(flow: Flow<T>): Deferred<T> = scope.async { flow.first() }

  private fun <T> result(deferred: Deferred<T>): T {
    await { deferred.isCompleted }
    @Suppress("DEPRECATION") return deferred.getCompleted()
  }

  private fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    while (!condition()) {
      assertTrue("condition not met in time", System.currentTimeMillis() < deadline)
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }
}
