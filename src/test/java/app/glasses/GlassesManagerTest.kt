package app.glasses

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.belvito.bridge.VoiceLauncher
import app.chat.ModeLookup
import app.chat.ToggleOption
import app.settings.SettingsStore
import ca.weltatec.belvito.R
import ca.weltatec.belvito.glasses.GlassesSessionService
import com.meta.wearable.dat.camera.addCamera
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayContentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.glassesStreamInputs
import testing.save
import testing.waitFor

/** The glasses jobs through GlassesManager, with the SDK's mock device kit as the glasses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlassesManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val kit = MockDeviceKit.getInstance(app)

    private fun start(registered: Boolean = true): Pair<GlassesManager, MockGlasses> {
        // The kit and the SDK are process-wide: each test starts from a fresh enable.
        kit.disable()
        kit.enable(MockDeviceKitConfig(initiallyRegistered = registered))
        val glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow()
        // Powered, open and worn: the glasses start a session only then.
        glasses.powerOn()
        glasses.unfold()
        glasses.don()
        val settings = SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("glasses-test") })
        return GlassesManager(app, settings, scope) to glasses
    }

    @After
    fun tearDown() {
        scope.cancel()
        kit.disable()
    }

    @Test
    fun registeringLinksTheGlasses() {
        val (manager, _) = start(registered = false)
        val activity = org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        manager.connect(activity)
        kit.simulateRegistrationOutcome(true)
        waitFor { manager.registrationState.value == RegistrationState.REGISTERED }
        waitFor { manager.sessionState.value == DeviceSessionState.STARTED }
        assertTrue(manager.linkedDevices.value.isNotEmpty())
    }

    @Test
    fun aRefusedRegistrationShowsTheAppsText() {
        val (manager, _) = start(registered = false)
        kit.simulateRegistrationOutcome(false)
        manager.connect(org.robolectric.Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get())
        waitFor { manager.lastError.value == app.getString(R.string.error_registration_failed) }
    }

    @Test
    fun sessionStartsAndStopsWithTheService() {
        val (manager, _) = start()
        manager.startSession()
        waitFor { manager.sessionState.value == DeviceSessionState.STARTED }
        // Connect glasses again while linked (onboarding's link page offers it): the link stays as it is.
        manager.startSession()
        assertEquals(DeviceSessionState.STARTED, manager.sessionState.value)
        assertTrue(GlassesSessionService.isRunning)
        assertEquals(GlassesSessionService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        manager.disconnect()
        waitFor { manager.deviceSession == null }
        assertFalse(GlassesSessionService.isRunning)
        assertEquals(GlassesSessionService.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun capturePressesBecomeTheConfiguredActions() {
        val (manager, glasses) = start()
        manager.startSession()
        // The glasses drop a press until they stream inputs, a moment after the phone's side is active.
        waitFor { manager.inputs != null && glassesStreamInputs() }
        val events = mutableListOf<UiEvent>()
        val collector = scope.async(start = CoroutineStart.UNDISPATCHED) { manager.events.collect { events += it } }
        glasses.services.input.capture(CapturePressType.DOUBLE_PRESS)
        glasses.services.input.capture(CapturePressType.HOLD)
        glasses.services.input.capture(CapturePressType.SHORT_PRESS)
        waitFor { events.size == 3 }
        collector.cancel()
        assertEquals(listOf(CaptureButton(false, true), CaptureButton(true, false), CaptureButton(false, false)), events)
        // The double press runs the double-press setting; an unknown name falls back to its default.
        assertEquals(ToggleOption.VIDEO, ModeLookup.fromName("VIDEO", ToggleOption.DEFAULT_DOUBLE_PRESS))
        assertEquals(ToggleOption.DEFAULT_HOLD, ModeLookup.fromName("LOOK", ToggleOption.DEFAULT_HOLD))
    }

    @Test
    fun photoComesFromTheGlasses() {
        val (manager, glasses) = start()
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
        val file = java.io.File(app.cacheDir, "shot.jpg").apply { writeBytes(jpeg) }
        glasses.services.cameraCapture.setCapturedPhoto(android.net.Uri.fromFile(file))
        val capture = scope.async { manager.capturePhotoDelayed(10_000) }
        waitFor { capture.isCompleted }
        val photo = runBlocking { capture.await() }!!
        assertArrayEquals(jpeg, photo.imageData)
    }

    @Test
    fun aFailedCaptureIsReportedWithTheGlassesReason() {
        val (manager, glasses) = start()
        glasses.services.cameraCapture.simulateCaptureFailure()
        scope.async { manager.capturePhotoDelayed(60_000) }
        val failed = app.getString(R.string.error_photo_capture_failed, "")
        waitFor(timeoutMs = 30_000) { manager.lastMessageFlow.value?.startsWith(failed) == true }
    }

    @Test
    fun aRefusedCameraIsReportedAsAFailedConnection() {
        val (manager, _) = start()
        manager.startSession()
        waitFor { manager.sessionState.value == DeviceSessionState.STARTED }
        // The session still holds a camera (one a release could not remove), so the photo's camera is refused.
        manager.deviceSession!!.addCamera()
        scope.async { manager.capturePhotoDelayed(10_000) }
        val refused = app.getString(R.string.error_connection_did_fail, DeviceSessionError.CAPABILITY_ALREADY_ADDED.description)
        waitFor { manager.lastMessageFlow.value == refused }
    }

    @Test
    fun textReachesTheGlassesDisplay() {
        val (manager, glasses) = start()
        manager.startSession()
        waitFor { manager.display != null }
        manager.sendDisplayText("Hello", "from Belvito")
        val content = (glasses.services.display as MockDisplayContentProvider).renderedContent
        waitFor { content.value != null }
        val rendered = content.value!!
        assertTrue(String(rendered).contains("from Belvito"))
    }

    @Test
    fun captionsStayOffTheDisplayWhenTurnedOff() {
        val (manager, glasses) = start()
        manager.settings.save { it.copy(captionsOnDisplay = false) }
        manager.startSession()
        waitFor { manager.display != null }
        Thread.sleep(500)
        manager.showText("Answer", "hidden")
        Thread.sleep(2_000)
        assertEquals(null, (glasses.services.display as MockDisplayContentProvider).renderedContent.value)
    }

    @Test
    fun anEndByTheGlassesRelinksAsOneWithoutUserInput() {
        val (manager, glasses) = start()
        manager.startSession()
        waitFor { manager.sessionState.value == DeviceSessionState.STARTED }
        // Folding the glasses ends the session from their side, with no press.
        glasses.fold()
        waitFor { manager.logLines.value.any { it.startsWith("Device ended the session without user input") } }
    }

    @Test
    fun glassesThatLoseTheirLinkAreNoLongerTheConnectedPair() {
        val (manager, glasses) = start()
        waitFor { manager.deviceFlow.value != null }
        glasses.powerOff()
        waitFor { manager.deviceFlow.value == null }
    }

    @Test
    fun theGlassesVoiceCommandReachesTheApp() {
        val (manager, glasses) = start()
        val events = mutableListOf<UiEvent>()
        val collector = scope.async(start = CoroutineStart.UNDISPATCHED) { manager.events.collect { events += it } }
        // The glasses app's intent came: the app opens the voice invocations stream and gets the command.
        VoiceLauncher(manager).onInvoked()
        waitFor { glasses.services.voiceInvocation.hasConnectedApps() }
        glasses.services.voiceInvocation.simulateLaunchAppAction()
        waitFor { AppLaunchEvent in events }
        collector.cancel()
    }
}
