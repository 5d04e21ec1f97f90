package app.setup

import ai.anthropic.AiProvider
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.settings.DeviceType2
import app.settings.SettingsStore
import app.settings.UserSettings
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import testing.save

/** The onboarding, settings, help and feedback screens on MainActivity's routes, as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    private val launched = mutableListOf<ComposeHost<MainActivity>>()

    private fun launch() = StartDriver.launch().also { launched += it }

    /**
     * The screens are taken down and their last frames run, so that no frame or effect of theirs is
     * still due when the next test starts; the graph's scope is cancelled and the mock kit turned
     * off, so the graph's glasses hub can't relink to the next test's glasses.
     */
    @After
    fun stop() {
        launched.forEach { it.activity.setContent { }; it.settle() }
        app.graph.scope.cancel()
        MockDeviceKit.getInstance(app).disable()
    }

    /** The settings as the next start reads them: the stored file, copied into a store of its own. */
    private fun afterRestart(): UserSettings = runBlocking {
        val copy = File(Files.createTempDirectory("restart").toFile(), "settings.preferences_pb")
        app.preferencesDataStoreFile("settings").copyTo(copy)
        SettingsStore(PreferenceDataStoreFactory.create { copy }).settings.first()
    }

    /** Onboarded, past the paywall (no membership) and its consent question, on the settings tab. */
    private fun settings(): ComposeHost<MainActivity> {
        app.graph.settingsStore.save { it.copy(onboardingDone = true) }
        return launch().apply {
            tap(app.getString(R.string.consent_deny))
            activity.onBackPressedDispatcher.onBackPressed()
            settle()
            tap(app.getString(R.string.nav_settings))
        }
    }

    @Test
    fun onboardingIsWalkedToTheEndAndStaysDoneAfterARestart() {
        val first = launch()
        first.tap("Next")
        // The listening page: a choice is kept and moves on to the next page.
        first.tap("Glasses")
        repeat(2) { first.tap("Next") }
        first.tap("Done")
        first.waitUntil { afterRestart().onboardingDone }
        assertTrue(afterRestart().onboardingDone)
        assertEquals(DeviceType2.GLASSES, afterRestart().speechEngine)
        val next = launch()
        assertFalse(next.texts().toString(), "Next" in next.texts())
    }

    @Test
    fun everySectionOpensAndAChangedValueSurvivesARestart() {
        val host = settings()
        host.tap("Messages")
        host.tap("Read messages aloud")
        host.waitUntil { afterRestart().messagesEnabled }
        assertTrue(afterRestart().messagesEnabled)
        val shown = mapOf(
            "AI" to "AI service and keys", "Glasses" to "Glasses details", "Keyboard" to "Voice keyboard",
            "Voice" to "Wake phrase", "Capture" to "Record sound", "About" to "Export settings",
        )
        shown.forEach { (tab, text) ->
            host.tap(tab)
            assertTrue(host.texts().toString(), text in host.texts())
        }
        host.tap("Voice")
        host.tap("Glasses")
        host.waitUntil { afterRestart().speechEngine == DeviceType2.GLASSES }
        assertEquals(DeviceType2.GLASSES, afterRestart().speechEngine)
        // The keyboard's row opens the system's keyboard list, where the voice keyboard is turned on.
        host.tap("Keyboard")
        host.tap("Voice keyboard")
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(host.activity).nextStartedActivity?.action)
    }

    @Test
    fun theProviderPickedOnTheAiTabIsStillInUseAfterARestart() {
        val host = settings()
        host.tap("AI")
        host.tap("Claude")
        host.tap("Gemini")
        host.waitUntil { afterRestart().aiProvider == AiProvider.GEMINI }
        assertEquals(AiProvider.GEMINI, afterRestart().aiProvider)
    }

    @Test
    fun helpAndFeedbackOpenFromAbout() {
        val host = settings()
        host.tap("About")
        host.tap("Help and guides")
        host.tap("Getting started")
        assertTrue(host.texts().toString(), "Open this app and follow the setup pages." in host.texts())
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle()
        host.tap("Send feedback")
        assertTrue(host.texts().toString(), "Your message" in host.texts())
    }
}
