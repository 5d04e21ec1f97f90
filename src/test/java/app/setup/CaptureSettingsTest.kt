package app.setup

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
            SettingsSectionContent2(resources, settings, onChange, 1)()
        }
        host.tap("Record sound")
        host.tap("24 fps")
        host.tap("Camera")
        // Then the double press alone, from its menu.
        host.tap("Take a photo")
        host.tap("Read text aloud")
        // The live-look size slider, dragged to 547 px, keeps a multiple of 64.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val slider = views(host.activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.endInclusive == 1024f }
        slider.config[SemanticsActions.SetProgress].action!!.invoke(547f)
        host.settle()
        running.cancelAndJoin()

        val restarted = store(dir, CoroutineScope(Dispatchers.IO + SupervisorJob())).settings.first()
        assertEquals(false, restarted.recordAudio)
        assertEquals(24, restarted.recordFps)
        assertEquals(512, restarted.liveLookMaxEdgePx)
        assertEquals(listOf("PHOTO", "VIDEO", "READ"), listOf(restarted.pressAction, restarted.holdAction, restarted.doubleAction))
    }
}
