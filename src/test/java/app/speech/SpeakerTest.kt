package app.speech

import android.app.Application
import android.os.Looper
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeakerTest {
    private val speaker = Speaker(RuntimeEnvironment.getApplication()).also {
        // The host's speech engine finishes its setup.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    @Test
    fun answerIsSpokenByTheDeviceVoiceAndAsElevenLabsAudio() {
        speaker.speak("It is sunny today.", false)
        assertEquals("It is sunny today.", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, speaker.speaking.value)

        SpeechClient.baseUrl = ReplacementServer.start()
        speaker.queue.apply { apiKey = "sk_" + "ab12".repeat(8); voiceId = "JBFqnCBsd6RMkjVDRZzb"; enabled = true }
        val pcmBytes = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, audio, format ->
            if (format.sampleRate == 24_000) pcmBytes.addAndGet(audio.size)
        }
        speaker.speak("Hello there", true)
        assertTrue(speaker.speaking.value)
        val deadline = System.currentTimeMillis() + 10_000
        while (speaker.speaking.value && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // 11 characters at 60 ms each, 24,000 two-byte frames a second.
        assertEquals(11 * 60 * 24 * 2, pcmBytes.get())
        assertEquals(false, speaker.speaking.value)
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
}
