package app.settings

import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsBackupTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = SettingsStore(PreferenceDataStoreFactory.create { File(Files.createTempDirectory("settings").toFile(), "settings.preferences_pb") })
    private val backup = SettingsBackupRepository(app, store)

    @Test
    fun anExportedBackupImportedAfterAChangeRestoresTheValues() = runBlocking {
        store.update { it.copy(recordFps = 24, wakePhrase = "hello glasses", messageApps = setOf("a", "b"), ttsRate = 1.25f) }
        val shared = backup.writeExportFile("settings-backup.json", backup.exportText())
        assertEquals("${app.packageName}.fileprovider", shared.authority)
        // Only a bare file name is written.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { backup.writeExportFile("../settings-backup.json", "") } }
        store.update { it.copy(recordFps = 30, wakePhrase = "changed", messageApps = emptySet(), ttsRate = 1f) }

        // The picked file is read through the content resolver, here straight from the exported file.
        backup.saveNote(Uri.fromFile(File(app.cacheDir, "exports/settings-backup.json")))

        val restored = store.settings.first()
        assertEquals(24, restored.recordFps)
        assertEquals("hello glasses", restored.wakePhrase)
        assertEquals(setOf("a", "b"), restored.messageApps)
        assertEquals(1.25f, restored.ttsRate)
    }

    @Test
    fun aFileThatIsNotABackupIsRefusedAndChangesNothing() = runBlocking {
        store.update { it.copy(recordFps = 24) }
        listOf("not json", """{"format":"other","settings":{}}""",
            """{"format":"${SettingsBackupRepository.FORMAT}","settings":{"record_fps":{"type":"int","value":"fast"}}}""")
            .forEach { text -> assertThrows(IllegalArgumentException::class.java) { runBlocking { backup.restore(text) } } }
        // A picked file that can't be opened is refused the same way, so the screen says so.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { backup.saveNote(Uri.fromFile(File(app.cacheDir, "gone.json"))) } }
        assertEquals(24, store.settings.first().recordFps)
    }
}
