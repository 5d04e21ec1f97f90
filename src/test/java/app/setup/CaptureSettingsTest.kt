package app.setup

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.settings.SettingsStore
import app.settings.UserSettings
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptureSettingsTest {
    private fun store(dir: File, scope: CoroutineScope) =
        SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") })

    @Test
    fun aCaptureSettingChangedOnScreenIsStillSetAfterARestart() = runBlocking {
        val dir = Files.createTempDirectory("settings").toFile()
        val running = SupervisorJob()
        val store = store(dir, CoroutineScope(Dispatchers.IO + running))
        val settings = store.settings.first()
        val onChange: (Any?) -> Unit = { change ->
            @Suppress("UNCHECKED_CAST")
            runBlocking { store.update(change as (UserSettings) -> UserSettings) }
        }
        val host = ComposeHost.show {
            val resources = androidx.compose.ui.platform.LocalContext.current.resources
            SettingsSectionContent2(resources, settings, onChange, 0)()
            SettingsSectionContent2(resources, settings, onChange, 2)()
        }
        host.tap("Record sound")
        host.tap("24 fps")
        host.tap("Camera")
        // Then the double press alone, from its menu.
        host.tap("Take a photo")
        host.tap("Read text aloud")
        running.cancelAndJoin()

        val restarted = store(dir, CoroutineScope(Dispatchers.IO + SupervisorJob())).settings.first()
        assertEquals(false, restarted.recordAudio)
        assertEquals(24, restarted.recordFps)
        assertEquals(listOf("PHOTO", "VIDEO", "READ"), listOf(restarted.pressAction, restarted.holdAction, restarted.doubleAction))
    }
}
