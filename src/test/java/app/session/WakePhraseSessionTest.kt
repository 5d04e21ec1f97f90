package app.session

import ai.anthropic.AiProvider
import android.app.Application
import android.speech.tts.TextToSpeech
import app.settings.DeviceType2
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import replacement.ReplacementServer
import session.sessionStartupJob
import testing.MockGlassesGraph
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakePhraseSessionTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun theWakePhraseFromTheGlassesStartsAHandsFreeSessionWhoseQuestionTheChatAnswersAloud() {
        val graph = mock.start()
        val glasses = mock.glasses
        // The host's speech engine finishes its setup.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        val controller = graph.sessionController
        // BelvitoApp's settings job starts the listening loop once the wake phrase is turned on.
        controller.scope.launch { sessionStartupJob(controller) }
        graph.settingsStore.save {
            it.copy(wakeWordEnabled = true, speechEngine = DeviceType2.GLASSES, aiProvider = AiProvider.CLAUDE,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        waitFor(Duration.ofMillis(250)) { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("Hey Belvito, what is the weather", isFinal = true)
        waitFor(Duration.ofMillis(250)) { controller.sessionActive.value }
        assertEquals("what is the weather", controller.pendingQuery)
        val answer = "You asked: \"what is the weather\". No photo came with it."
        waitFor(Duration.ofMillis(250)) { graph.chat.messagesState.value.any { it.text == answer && !it.streaming } }
        assertEquals(answer, tts.spokenTextList.joinToString(" "))
    }
}
