package app.session

import android.app.Application
import android.os.Looper
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.sessionStartupJob

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakePhraseSessionTest {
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
    fun theWakePhraseFromTheGlassesStartsAHandsFreeSession() {
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        val glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        graph = AppViewModel(app)
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED && graph.glasses.deviceFlow.value != null }
        graph.dictation.engine.value = DeviceType2.GLASSES
        val controller = graph.sessionController
        // BelvitoApp's settings job starts the listening loop once the wake phrase is turned on.
        controller.scope.launch { sessionStartupJob(controller) }
        // Saved from the graph's scope, not by blocking the main thread that the settings job runs on.
        controller.scope.launch { graph.settingsStore.update { it.copy(wakeWordEnabled = true) } }
        waitFor { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("Hey Belvito, what is the weather", isFinal = true)
        waitFor { controller.sessionActive.value }
        assertEquals("what is the weather", controller.pendingQuery)
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }
}
