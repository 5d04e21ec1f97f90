package app.speech

import android.app.Application
import android.os.Looper
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)
    /** Cancelled after each test: its glasses hub would otherwise relink to the next test's mock glasses. */
    private lateinit var graph: AppViewModel

    @After
    fun tearDown() {
        if (::graph.isInitialized) graph.scope.cancel()
        kit.disable()
    }

    @Test
    fun speechFromTheGlassesFillsTheDictation() {
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        val glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        graph = AppViewModel(app)
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED }
        graph.dictation.engine.value = DeviceType2.GLASSES
        var heard: String? = null
        assertTrue(graph.dictation.startDictation("en-US", onResult = { heard = it }, onPartial = {}, onError = {}))
        waitFor { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("buy milk on the way", isFinal = false)
        waitFor { graph.dictation.transcript.value == "buy milk on the way" }
        glasses.services.speech.simulateTranscription("Buy milk on the way home", isFinal = true)
        waitFor { heard != null }
        assertEquals("Buy milk on the way home", heard)
        assertEquals(false, graph.dictation.isActive())
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
