package app.session

import android.Manifest
import android.app.Application
import android.os.Looper
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandsFreeSessionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)

    @After
    fun tearDown() = kit.disable()

    @Test
    fun theWakePhraseFromTheGlassesStartsASessionThatAsksTheCommand() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        val glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        val graph = AppViewModel(app)
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED }
        graph.dictation.engine.value = DeviceType2.GLASSES
        val controller = graph.sessionController
        // What the wake-word setting does when it is switched on.
        controller.enabledFlow.value = true
        controller.sessionJob = controller.scope.launch { controller.runRecognizerLoop() }
        waitFor { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("Hey Belvito, what time is it in Tokyo?", isFinal = true)
        waitFor { graph.chat.messagesState.value.isNotEmpty() }
        assertEquals("what time is it in tokyo", graph.chat.messagesState.value.first().text)
        controller.reset()
    }

    /** Runs the main looper, its clock moving on, until [done] holds, for at most ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
