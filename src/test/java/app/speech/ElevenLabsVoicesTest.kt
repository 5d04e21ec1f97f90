package app.speech

import android.app.Application
import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import app.speech.SpeechClient.toErrorResource
import ca.weltatec.belvito.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElevenLabsVoicesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aKeyIsCheckedByItsVoiceListAndTheStoredKeyReachesTheCloudVoice() = runBlocking {
        val graph = AppViewModel(app)
        val key = "sk_" + "ab12".repeat(8)
        graph.apiKeys.put("elevenlabs_api_key", key)
        graph.dictation.applySettings(UserSettings(elevenVoiceId = "JBFqnCBsd6RMkjVDRZzb", apiAddresses = mapOf("ELEVENLABS" to ReplacementServer.start())))
        assertEquals(key, graph.dictation.voiceStore.queue.apiKey)

        val voices = VoiceListFetcher(key).fetch()
        assertTrue(voices.any { it.id == "JBFqnCBsd6RMkjVDRZzb" })
        val refused = runCatching { VoiceListFetcher("not-a-key").fetch() }.exceptionOrNull()!!
        assertEquals(app.getString(R.string.elevenlabs_error_auth), refused.toErrorResource().resolveText(app))
    }
}
