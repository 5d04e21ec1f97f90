package app.setup

import ai.anthropic.AiProvider
import android.graphics.Bitmap
import android.net.Uri
import app.settings.DeviceType2
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import ca.weltatec.belvito.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.ReplacementServer
import testing.MockGlassesGraph
import testing.save
import testing.waitFor

/** The "translate" route over the mock glasses and the AI replacement server, for a member. */
@RunWith(RobolectricTestRunner::class)
class LiveTranslateScreenTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun whatTheGlassesHearIsShownTranslatedIntoTheChosenLanguage() {
        val screen = translateScreenForAMember("sk-ant-1")
        screen.tap(screen.texts().first { it.startsWith("Translate into ") })
        screen.tap("Spanish (Spain)")
        screen.waitUntil { "Translate into Spanish (Spain)" in screen.texts() }

        screen.tap("Translate speech")
        waitFor(Duration.ofMillis(20), 30_000) { mock.glasses.services.speech.isListening }
        mock.glasses.services.speech.simulateTranscription("Good morning", isFinal = true)
        screen.waitUntil { "es-ES: Good morning" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Good morning", "es-ES: Good morning")))
        screen.tap("Stop")
        screen.waitUntil { "Translate speech" in screen.texts() }

        // The text in front of the glasses: one photo read and translated, and the run ends by itself.
        val photo = File(mock.app.cacheDir, "sign.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        mock.glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(photo))
        screen.tap("Read text")
        waitFor(Duration.ofMillis(20), 30_000) { screen.texts().any { it.startsWith("es-ES: Text on a photo of ") } && "Translate speech" in screen.texts() }
    }

    @Test
    fun theMissingKeysErrorIsDismissed() {
        val screen = translateScreenForAMember(null)
        screen.tap("Translate speech")
        waitFor(Duration.ofMillis(20), 30_000) { mock.glasses.services.speech.isListening }
        mock.glasses.services.speech.simulateTranscription("Good morning", isFinal = true)
        val missingKey = "Add your Claude API key in Settings first."
        screen.waitUntil { missingKey in screen.texts() }
        // The error stays while the run goes on (a key saved meanwhile doesn't clear it), until its Dismiss.
        screen.tap("Dismiss")
        screen.waitUntil { missingKey !in screen.texts() }
        assertTrue(screen.texts().toString(), "Stop" in screen.texts())
        // While it translates, the chat refuses a question with its not-ready notice.
        mock.graph.chat.submitQuestion("Hello")
        assertEquals(mock.app.getString(R.string.chat_not_ready), mock.graph.chat.noticeState.value)
    }

    /** The "translate" route for a member whose glasses listen, with [key] (or none) saved for Claude. */
    private fun translateScreenForAMember(key: String?): ComposeHost<*> {
        val graph = mock.start()
        key?.let { graph.apiKeys.put(AiProvider.CLAUDE.keyName(), it) }
        graph.settingsStore.save {
            it.copy(aiProvider = AiProvider.CLAUDE, speechEngine = DeviceType2.GLASSES,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { graph.license.state.value && graph.dictation.engine.value == DeviceType2.GLASSES }
        return ComposeHost.showRoute(graph, "translate").first
    }
}
