package app.session

import ai.anthropic.AiProvider
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.speech.tts.TextToSpeech
import app.settings.DeviceType2
import java.io.File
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
    fun theWakePhraseFromTheGlassesStartsAHandsFreeSessionWhoseVisionQuestionTheChatAnswersAloudWithAPhoto() {
        val graph = mock.start()
        val glasses = mock.glasses
        // The host's speech engine finishes its setup.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        val controller = graph.sessionController
        // BelvitoApp's settings job starts the listening loop once the wake phrase is turned on.
        controller.scope.launch { sessionStartupJob(controller) }
        graph.settingsStore.save {
            it.copy(wakeWordEnabled = true, autoPhotoOnQuestion = true, speechEngine = DeviceType2.GLASSES, aiProvider = AiProvider.CLAUDE,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        val view = File(mock.app.cacheDir, "view.jpg")
        view.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(view))
        waitFor(Duration.ofMillis(250)) { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("Hey Belvito, what is this sign", isFinal = true)
        waitFor(Duration.ofMillis(250)) { controller.sessionActive.value }
        assertEquals("what is this sign", controller.pendingQuery)
        // The vision question takes the glasses' photo first, as a heard question does.
        waitFor(Duration.ofMillis(250)) { graph.chat.messagesState.value.any { it.text.startsWith("You asked: \"what is this sign\". I got your photo (") && !it.streaming } }
        assertEquals(graph.chat.messagesState.value.last().text, tts.spokenTextList.joinToString(" "))
    }
}
