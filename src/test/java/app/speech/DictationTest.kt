package app.speech

import android.app.Application
import android.os.Bundle
import android.speech.SpeechRecognizer
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import java.time.Duration
import ca.weltatec.belvito.R
import kotlinx.coroutines.cancel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.MockGlassesGraph
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DictationTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun speechFromTheGlassesFillsTheDictation() {
        val graph = mock.start()
        val glasses = mock.glasses
        // The engine follows the stored settings.
        graph.settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor { graph.dictation.engine.value == DeviceType2.GLASSES }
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

    @Test
    fun aPhoneRecognizerRefusedTheMicrophoneEndsTheDictationWithTheAppsText() {
        val graph = AppViewModel(mock.app)
        var error: String? = null
        assertTrue(graph.dictation.startDictation("en-US", onResult = {}, onPartial = {}, onError = { error = it }))
        // The on-device recognizer's failure hands over to the normal one, whose failure ends the dictation.
        waitFor(Duration.ofMillis(50)) {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) } }
            error != null
        }
        graph.scope.cancel()
        assertEquals(mock.app.getString(R.string.speech_error_permission), error)
    }

    @Test
    fun aNotesDictationOnThePhoneKeepsListeningAfterEachResult() {
        val graph = AppViewModel(mock.app)
        val heard = mutableListOf<String>()
        assertTrue(graph.dictation.start("en-US", onPartial = {}, onFinal = { heard += it }, onEnd = {}, onError = {}))
        for (text in listOf("the gate is open", "the fence is down")) waitFor(Duration.ofMillis(50)) {
            val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnResults(results) } }
            text in heard
        }
        assertTrue(graph.dictation.isActive())
        graph.scope.cancel()
        assertEquals(listOf("the gate is open", "the fence is down"), heard)
    }

    @Test
    fun aSpeechErrorOnTheGlassesIsShown() {
        val graph = mock.start()
        graph.settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor { graph.dictation.engine.value == DeviceType2.GLASSES }
        assertTrue(graph.dictation.startDictation("en-US", onResult = {}, onPartial = {}, onError = {}))
        waitFor { mock.glasses.services.speech.isListening }
        mock.glasses.services.speech.simulateError(99, "engine lost")
        waitFor { graph.glasses.logLines.value.any { it.startsWith("Speech error") } }
    }
}
