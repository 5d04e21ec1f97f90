package app.chat

import ai.anthropic.AiProvider
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import org.robolectric.Robolectric
import start.MediaStoreFiles
import app.belvito.bridge.AppViewModel
import app.export.RecordingState
import app.settings.DeviceType2
import app.setup.ComposeHost
import java.time.Duration
import ca.weltatec.belvito.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import replacement.ReplacementServer
import testing.MockGlassesGraph
import testing.StreamSampleExtractor
import testing.filmKeyFrames
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatAskTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun aQuestionGetsAStreamedAnswerTheNextCarriesItAndAMissingKeyShowsTheAppsText() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val graph = AppViewModel(app)
        val base = ReplacementServer.start()
        graph.settingsStore.update { it.copy(aiProvider = AiProvider.CLAUDE, model = AiProvider.CLAUDE.defaultModel(), apiAddresses = mapOf("CLAUDE" to base)) }
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        val chat = graph.chat

        chat.ask("Where is the station?", false, "Where is the station?")
        chat.ask("And the museum?", false, "And the museum?")
        assertEquals(listOf("Where is the station?", "You asked: \"Where is the station?\". No photo came with it.", "And the museum?",
            "You asked: \"And the museum?\". No photo came with it. Before that you asked: \"Where is the station?\"."), chat.messagesState.value.map { it.text })
        assertEquals(ChatState.IDLE, chat.stateFlow.value)

        graph.apiKeys.remove(AiProvider.CLAUDE.keyName())
        chat.ask("Still there?", false, "Still there?")
        assertEquals(app.getString(R.string.chat_api_key_required_title, app.getString(R.string.provider_claude)), chat.errorState.value)
    }

    @Test
    fun aQuestionWithAPhotoSendsTheGlassesPhoto() {
        val graph = glassesSeeAPictureForGemini()
        graph.chat.lookAndAsk("What is this?")
        waitFor(Duration.ofMillis(50), 30_000) { graph.chat.stateFlow.value == ChatState.IDLE }
        val turns = graph.chat.messagesState.value
        assertTrue(turns.map { it.text }.toString(), turns.last().text.startsWith("You asked: \"What is this?\". I got your photo ("))
        assertTrue(turns.first().photo != null)
    }

    @Test
    fun askWithAPhotoOnHomeWithABlankFieldAsksTheDemoQuestion() {
        val graph = glassesSeeAPictureForGemini()
        ComposeHost.showRoute(graph, "home").first.tap("Ask with a photo")
        waitFor(Duration.ofMillis(50), 30_000) { graph.chat.messagesState.value.any { it.text.startsWith("You asked: \"What am I looking at? Describe it in a few words.\". I got your photo (") } }
    }

    @Test
    fun takeAPhotoSavesTheGlassesPhotoInTheGallery() {
        val graph = mock.start()
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, MediaStore.AUTHORITY)
        glassesSeeAPicture()
        graph.chat.submitQuestion("take a photo")
        waitFor(Duration.ofMillis(50), 60_000) { MediaStoreFiles.files.any { it.name.endsWith(".jpg") && it.length() > 0 } }
    }

    @Test
    @Config(shadows = [StreamSampleExtractor::class])
    fun aPhotoTakenWhileRecordingComesFromTheRecordingAndTheStoppedRecordingNamesTheFolderItsVideoLandsIn() {
        val graph = mock.start()
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, MediaStore.AUTHORITY)
        mock.glasses.filmKeyFrames()
        graph.chat.submitQuestion("start recording")
        waitFor(Duration.ofMillis(50), 30_000) { graph.recorder.state.value == RecordingState.RECORDING && graph.chat.stateFlow.value == ChatState.IDLE }
        // The recording's stream is compressed video: the photo is a still of that stream.
        graph.chat.submitQuestion("take a photo")
        waitFor(Duration.ofMillis(50), 30_000) { graph.chat.messagesState.value.size == 4 && graph.chat.stateFlow.value == ChatState.IDLE }
        assertTrue(graph.chat.messagesState.value[2].photo != null)
        assertTrue(MediaStoreFiles.files.any { it.name.endsWith(".jpg") && it.length() > 0 })
        graph.chat.submitQuestion("stop recording")
        waitFor(Duration.ofMillis(50), 60_000) { MediaStoreFiles.files.any { it.name.endsWith(".mp4") } && graph.chat.stateFlow.value == ChatState.IDLE }
        val video = MediaStoreFiles.files.single { it.name.endsWith(".mp4") }
        val reply = graph.chat.messagesState.value.last().text
        assertEquals("Movies", video.parentFile!!.parentFile!!.name)
        assertFalse(reply, reply.contains("Pictures"))
    }

    @Test
    fun theReplayCommandHeardEndsTheListeningAndAListenThatHearsNothingSaysSo() {
        val graph = mock.start()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).apply { onInitListener.onInit(TextToSpeech.SUCCESS) }
        graph.settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor { graph.dictation.engine.value == DeviceType2.GLASSES }
        val speech = mock.glasses.services.speech
        graph.chat.startListening()
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING && speech.isListening }
        speech.simulateTranscription("save that", isFinal = true)
        // The replay's status (none is armed) is spoken as the answer: no follow-up is listened for.
        waitFor(Duration.ofMillis(50)) { tts.spokenTextList.isNotEmpty() && graph.chat.stateFlow.value == ChatState.IDLE }
        val until = System.currentTimeMillis() + 1_000
        waitFor(Duration.ofMillis(50)) { System.currentTimeMillis() > until }
        assertEquals(ChatState.IDLE, graph.chat.stateFlow.value)
        assertFalse(speech.isListening)

        graph.chat.startListening()
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING && speech.isListening }
        speech.simulateCompletion()
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.IDLE }
        assertEquals(mock.app.getString(R.string.errorNospeechheard), graph.chat.noticeState.value)
    }

    private fun glassesSeeAPictureForGemini() = mock.start().also { graph ->
        graph.settingsStore.save { it.copy(aiProvider = AiProvider.GEMINI, model = AiProvider.GEMINI.defaultModel(), apiAddresses = mapOf("GEMINI" to ReplacementServer.start())) }
        graph.apiKeys.put(AiProvider.GEMINI.keyName(), "AIza-1")
        glassesSeeAPicture()
    }

    private fun glassesSeeAPicture() {
        val view = java.io.File(mock.app.cacheDir, "view.jpg")
        view.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        mock.glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(view))
    }
}
