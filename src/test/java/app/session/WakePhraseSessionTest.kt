package app.session

import android.app.Application
import app.settings.DeviceType2
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.sessionStartupJob
import testing.MockGlassesGraph
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakePhraseSessionTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun theWakePhraseFromTheGlassesStartsAHandsFreeSession() {
        val graph = mock.start()
        val glasses = mock.glasses
        graph.dictation.engine.value = DeviceType2.GLASSES
        val controller = graph.sessionController
        // BelvitoApp's settings job starts the listening loop once the wake phrase is turned on.
        controller.scope.launch { sessionStartupJob(controller) }
        // Saved from the graph's scope, not by blocking the main thread that the settings job runs on.
        controller.scope.launch { graph.settingsStore.update { it.copy(wakeWordEnabled = true) } }
        waitFor(Duration.ofMillis(250)) { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("Hey Belvito, what is the weather", isFinal = true)
        waitFor(Duration.ofMillis(250)) { controller.sessionActive.value }
        assertEquals("what is the weather", controller.pendingQuery)
    }
}
