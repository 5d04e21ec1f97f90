package app.setup

import ai.anthropic.AiProvider
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.settings.DeviceType2
import app.ui6.AppScaffold
import app.ui6.LocalAppGraph
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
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
        val graph = mock.start()
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save {
            it.copy(aiProvider = AiProvider.CLAUDE, speechEngine = DeviceType2.GLASSES,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { graph.license.state.value && graph.dictation.engine.value == DeviceType2.GLASSES }
        lateinit var nav: NavHostController
        val screen = ComposeHost.show {
            CompositionLocalProvider(LocalAppGraph provides graph) {
                nav = rememberNavController()
                AppScaffold(false, null, mock.app.resources, nav, MutableSharedFlow())
            }
        }
        nav.navigate("translate")
        screen.settle()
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
}
