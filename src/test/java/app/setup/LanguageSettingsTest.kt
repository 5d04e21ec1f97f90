/*
 * Shows the language settings for a SettingsStore backed by a fresh temporary file. The test
 * chooses Portuguese (Portugal), ticks the option for listening and speaking, and confirms. It
 * expects the app locales to become "pt-PT" and the store's speech language to match. It then sets
 * Robolectric's qualifiers to that locale and shows the screen again to check that its texts are
 * read in Portuguese.
 */
package app.setup

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.locale2.showLanguageSettings
import app.settings.SettingsStore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingsTest {
    /**
     * Clearing the app locales after the test puts the system default back for later tests.
     */
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun choosingALanguageAppliesItToTheAppAndTheTextsFollow() {
        // A new temporary directory gives each run an empty settings store.
        val dir = Files.createTempDirectory("settings").toFile()
        val store = SettingsStore(PreferenceDataStoreFactory.create { File(dir, "settings.preferences_pb") })
        val host = ComposeHost.show(AppCompatActivity::class.java) { showLanguageSettings(store) }
        assertTrue("App language" in host.texts())
        // Opens the language list, picks Portuguese (Portugal), ticks the speech option, then
        // confirms with Switch.
        host.tap("System default")
        host.tap("português (Portugal)")
        host.tap("Also listen and speak in this language")
        host.tap("Switch")
        // The locale is applied asynchronously, so this waits until the app locale list is no
        // longer empty.
        host.waitUntil { !AppCompatDelegate.getApplicationLocales().isEmpty }

        assertEquals("pt-PT", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("pt-PT", runBlocking { store.settings.first() }.speechLanguage)
        // On Android 13 and up the system applies the app's locale to its configuration, and
        // Robolectric has no locale service that does; the test does it in the system's place.
        RuntimeEnvironment.setQualifiers(AppCompatDelegate.getApplicationLocales().toLanguageTags().replace("-", "-r"))
        // A new screen reads its texts in the chosen language.
        val again = ComposeHost.show(AppCompatActivity::class.java) { showLanguageSettings(store) }
        // The heading shown as "App language" on the first screen is expected in Portuguese here.
        assertTrue(again.texts().toString(), "Idioma da aplicação" in again.texts())
    }
}
