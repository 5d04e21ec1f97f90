package app.settings

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import ai.anthropic.AiProvider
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

class SettingsStoreTest {
    private fun store(dir: File, scope: CoroutineScope) =
        SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "settings.preferences_pb") })

    @Test
    fun changedSettingsAreReadBackFromTheFileAfterARestart() = runBlocking {
        val dir = Files.createTempDirectory("settings").toFile()
        val running = SupervisorJob()
        store(dir, CoroutineScope(Dispatchers.IO + running)).update {
            it.copy(onboardingDone = true, aiProvider = AiProvider.GEMINI, liveLookMaxEdgePx = 800, toolModels = mapOf("gemini" to "g-2"))
        }
        running.cancelAndJoin()
        val restarted = store(dir, CoroutineScope(Dispatchers.IO + SupervisorJob())).settings.first()
        assertEquals(true, restarted.onboardingDone)
        assertEquals(AiProvider.GEMINI, restarted.aiProvider)
        assertEquals(800, restarted.liveLookMaxEdgePx)
        assertEquals(mapOf("gemini" to "g-2"), restarted.toolModels)
    }

    @Test
    fun aStoredNameNoLongerInTheEnumReadsAsTheDefault() = runBlocking {
        val dir = Files.createTempDirectory("settings").toFile()
        val store = store(dir, CoroutineScope(Dispatchers.IO + SupervisorJob()))
        store.dataStore.edit { it[SettingsKeys.aiProvider] = "RETIRED" }
        assertEquals(UserSettings().aiProvider, store.settings.first().aiProvider)
    }
}
