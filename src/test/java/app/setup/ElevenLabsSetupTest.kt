package app.setup

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.StartDriver
import testing.save

/** The ElevenLabs voice setup, opened from the voice settings on the app's routes. */
@RunWith(RobolectricTestRunner::class)
class ElevenLabsSetupTest {
    /** The graph and the mock glasses stop, so that neither reaches the next test. */
    @After
    fun stop() = (RuntimeEnvironment.getApplication() as BelvitoApp).let { it.graph.scope.cancel(); MockDeviceKit.getInstance(it).disable() }

    @Test
    fun aWrongKeyShowsTheAppsTextAndAGoodKeyIsVerifiedItsVoicesListedAndDoneLeadsBack() {
        val app = RuntimeEnvironment.getApplication() as BelvitoApp
        app.graph.settingsStore.save { it.copy(onboardingDone = true) }
        val screen = StartDriver.launch()
        screen.tap(app.getString(R.string.consent_deny))
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.settle()
        screen.tap(app.getString(R.string.nav_settings))
        screen.tap(app.getString(R.string.settings_section_voice))
        screen.tap(app.getString(R.string.settings_cloud_voice_setup))
        screen.waitUntil { app.getString(R.string.continue_action) in screen.texts() }

        // The key field has no label: it is the screen's one text field. Its button shares the id of the voice card's action.
        fun enterKey(key: String) {
            fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
            val field = views(screen.activity.window.decorView).filterIsInstance<ViewRootForTest>()
                .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }.first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(key))
            screen.tap(app.getString(R.string.continue_action))
        }
        enterKey("not-a-key")
        val refused = app.getString(R.string.elevenlabs_error_auth)
        screen.waitUntil { refused in screen.texts() }
        assertTrue(screen.texts().toString(), refused in screen.texts())

        // A good key copied from ElevenLabs' page: once it works, the list's first voice is chosen, the key and
        // voice reach the speech, and the clipboard that held the key is cleared.
        val key = "sk_" + "ab12".repeat(8)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("key", key))
        enterKey(key)
        screen.waitUntil { "Bill" in screen.texts() && app.graph.dictation.voiceStore.queue.voiceId != null }
        assertTrue(screen.texts().toString(), "Bill" in screen.texts())
        assertEquals(key, app.graph.apiKeys.get("elevenlabs_api_key"))
        assertEquals(listOf(key, "pqHfZKP75CvOlQylNhV4"), app.graph.dictation.voiceStore.queue.let { listOf(it.apiKey, it.voiceId) })
        assertEquals("", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertTrue(screen.texts().toString(), app.getString(R.string.setup_voice_loaded_success) in screen.texts())
        screen.tap("Bill")
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("George", "My narration voice")))
        screen.tap("George")
        // The pick saves the voice's name too and reaches the speech at once.
        screen.waitUntil { app.graph.dictation.voiceStore.queue.voiceId == "JBFqnCBsd6RMkjVDRZzb" }
        assertEquals("George", runBlocking { app.graph.settingsStore.settings.first() }.elevenVoiceName)
        assertEquals("JBFqnCBsd6RMkjVDRZzb", app.graph.dictation.voiceStore.queue.voiceId)
        // Opening the setup from Settings turned the natural voice on, so with a voice chosen its Done leads back.
        assertTrue(runBlocking { app.graph.settingsStore.settings.first() }.cloudVoiceEnabled)
        screen.waitUntil { app.getString(R.string.step_done) in screen.texts() }
        screen.tap(app.getString(R.string.step_done))
        assertTrue(screen.texts().toString(), app.getString(R.string.settings_cloud_voice_setup) in screen.texts())
    }
}
