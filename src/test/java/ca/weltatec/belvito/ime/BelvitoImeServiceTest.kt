package ca.weltatec.belvito.ime

import android.speech.SpeechRecognizer
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.settings.DeviceType2
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DonState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import testing.save
import testing.waitFor

/** The voice keyboard types what the mock glasses hear into the focused text field. */
@RunWith(RobolectricTestRunner::class)
class BelvitoImeServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)

    @After
    fun tearDown() {
        BelvitoApp.graphOf(app).scope.cancel()
        kit.disable()
    }

    @Test
    fun speechFromTheGlassesIsTypedIntoTheField() {
        val graph = BelvitoApp.graphOf(app)
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        val glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        waitFor { graph.glasses.linkedDevices.value.any { it.device.linkState == LinkState.CONNECTED && it.device.donState == DonState.DONNED } }
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED }
        // The engine follows the stored settings.
        graph.settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor { graph.dictation.engine.value == DeviceType2.GLASSES }

        val field = EditText(app)
        listenInto(field)
        waitFor { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("buy milk", isFinal = false)
        waitFor { field.text.toString() == "buy milk" }
        glasses.services.speech.simulateTranscription("Buy milk on the way home", isFinal = true)
        waitFor { field.text.toString() == "Buy milk on the way home " }
        assertEquals("Buy milk on the way home ", field.text.toString())
    }

    @Test
    fun silenceOnThePhoneTypesNothingAndTheKeyboardStopsListeningAfterThreeTries() {
        val field = EditText(app)
        val ime = listenInto(field)
        waitFor(Duration.ofMillis(50)) {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT) } }
            !ime.pendingStart
        }
        assertEquals(listOf("", app.getString(R.string.ime_idle)), listOf(field.text.toString(), ime.statusView!!.text.toString()))
    }

    @Test
    fun theFieldRestartingItsInputWhileListeningKeepsTheKeyboardListeningUntilThreeSilentTries() {
        val field = EditText(app)
        val ime = listenInto(field)
        // The same field restarts its input, with no finish in between.
        ime.onStartInputView(EditorInfo(), true)
        waitFor(Duration.ofMillis(50)) {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT) } }
            !ime.pendingStart
        }
        assertEquals(listOf("", app.getString(R.string.ime_idle)), listOf(field.text.toString(), ime.statusView!!.text.toString()))
    }

    /** The keyboard on [field], its listen key pressed. */
    private fun listenInto(field: EditText): BelvitoImeService {
        val ime = Robolectric.setupService(BelvitoImeService::class.java)
        // The system hands the keyboard the focused field's connection; Robolectric has no input manager.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", field.onCreateInputConnection(EditorInfo()))
        val keys = ime.onCreateInputView()
        ime.onStartInputView(EditorInfo(), false)
        keys.findViewById<android.view.View>(R.id.ime_listen)!!.performClick()
        return ime
    }
}
