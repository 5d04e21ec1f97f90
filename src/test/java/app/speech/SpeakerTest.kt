package app.speech

import ai.anthropic.AiProvider
import android.app.Application
import app.belvito.bridge.AppViewModel
import app.chat.ChatState
import android.speech.tts.TextToSpeech
import ca.weltatec.belvito.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowTextToSpeech
import replacement.ReplacementServer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakerTest {
    private val speaker = Speaker(RuntimeEnvironment.getApplication()).also {
        // The host's speech engine finishes its setup.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    @Test
    fun theChatsAnswerIsSpokenAsElevenLabsAudioWithTheStoredKeyAndVoice() {
        val graph = AppViewModel(RuntimeEnvironment.getApplication())
        graph.apiKeys.put("elevenlabs_api_key", "sk_" + "ab12".repeat(8))
        graph.settingsStore.save {
            it.copy(cloudVoiceEnabled = true, elevenVoiceId = "JBFqnCBsd6RMkjVDRZzb", apiAddresses = mapOf("ELEVENLABS" to ReplacementServer.start()))
        }
        waitFor { graph.dictation.voiceStore.queue.enabled }
        val pcmBytes = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, audio, format ->
            if (format.sampleRate == 24_000) pcmBytes.addAndGet(audio.size)
        }
        graph.chat.submitQuestion("stop recording")
        waitFor { graph.chat.stateFlow.value == ChatState.IDLE }
        graph.scope.cancel()
        // "Nothing is being recorded.": 26 characters at 60 ms each, 24,000 two-byte frames a second.
        assertEquals(26 * 60 * 24 * 2, pcmBytes.get())
    }

    @Test
    fun aStreamedAnswerIsSpokenSentenceBySentenceInTheCloudVoice() {
        val graph = AppViewModel(RuntimeEnvironment.getApplication())
        val base = ReplacementServer.start()
        graph.apiKeys.put("elevenlabs_api_key", "sk_" + "ab12".repeat(8))
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save {
            it.copy(cloudVoiceEnabled = true, elevenVoiceId = "JBFqnCBsd6RMkjVDRZzb", aiProvider = AiProvider.CLAUDE,
                model = AiProvider.CLAUDE.defaultModel(), apiAddresses = mapOf("ELEVENLABS" to base, "CLAUDE" to base))
        }
        waitFor { graph.dictation.voiceStore.queue.enabled }
        val pcmBytes = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, audio, format ->
            if (format.sampleRate == 24_000) pcmBytes.addAndGet(audio.size)
        }
        graph.chat.submitQuestion("Where?")
        waitFor { graph.chat.stateFlow.value == ChatState.IDLE && pcmBytes.get() > 0 }
        graph.scope.cancel()
        // "You asked: \"Where?\"." and "No photo came with it.": 20 and 22 characters at 60 ms each.
        assertEquals((20 + 22) * 60 * 24 * 2, pcmBytes.get())
    }

    @Test
    fun aRefusedKeyStopsTheCloudVoiceAndTheDeviceVoiceSpeaksInstead() {
        SpeechClient.baseUrl = ReplacementServer.start()
        speaker.queue.apply { apiKey = "not-a-key"; voiceId = "JBFqnCBsd6RMkjVDRZzb"; enabled = true }
        speaker.speak("Turn left.", true)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("Turn left.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        assertTrue(speaker.queue.authFailed)
        assertEquals(R.string.elevenlabs_error_auth, speaker.queue.status.value!!.resId)
    }

    @Test
    fun aLanguageTheFastModelLacksIsSpokenByTheMultilingualModel() = runBlocking {
        SpeechClient.baseUrl = ReplacementServer.start()
        val pcm = SpeechRequestTask("Dobrý den.", 1f, "cs-CZ", "JBFqnCBsd6RMkjVDRZzb", "sk_" + "ab12".repeat(8)).run()
        // 10 characters at 60 ms each, 24,000 two-byte frames a second.
        assertEquals(10 * 60 * 24 * 2, pcm.size)
    }
}
