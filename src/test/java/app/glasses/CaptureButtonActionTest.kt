package app.glasses

import ai.anthropic.AiProvider
import app.chat.ChatState
import app.settings.DeviceType2
import com.meta.wearable.dat.inputs.types.CapturePressType
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.ReplacementServer
import testing.MockGlassesGraph
import testing.glassesStreamInputs
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CaptureButtonActionTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun aPressOnTheMockGlassesRunsThePressSetting() {
        val graph = mock.start()
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save {
            it.copy(speechEngine = DeviceType2.GLASSES, aiProvider = AiProvider.CLAUDE,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        waitFor { graph.dictation.engine.value == DeviceType2.GLASSES }
        waitFor { graph.glasses.inputs != null && graph.glasses.events.subscriptionCount.value > 0 }
        waitFor { glassesStreamInputs() }
        // The press setting's default is to listen for a question, which the chat asks.
        mock.glasses.services.input.capture(CapturePressType.SHORT_PRESS)
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING && mock.glasses.services.speech.isListening }
        mock.glasses.services.speech.simulateTranscription("tell me a joke about cats", isFinal = true)
        val answer = "You asked: \"tell me a joke about cats\". No photo came with it."
        waitFor(Duration.ofMillis(250)) { graph.chat.messagesState.value.any { it.text == answer && !it.streaming } }
    }
}
