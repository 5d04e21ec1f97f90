package ca.weltatec.belvito.update

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.belvito.bridge.AppViewModel
import app.setup.ComposeHost
import app.setup.DeviceType2
import app.setup.SettingsTabContent
import app.ui6.LocalAppGraph
import appcore.startupUpdateCheck
import ca.weltatec.belvito.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import replacement.ReplacementServer
import replacement.UpdateReleases
import replacement.UpdateReleases.Release
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)

    @After
    fun close() = ComposeHost.closeAll()

    @Test
    fun withUpdateNoticesOnTheStartLooksForANewerBuildAndAboutShowsIt() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val checks = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateCheckWorker.NAME).get() }
        UpdateReleases.published = listOf(Release(51, "1.13.3", listOf("First release")), Release(52, "1.14.0", listOf("Live streaming"), minVersionCode = 52))
        graph.settingsStore.save { it.copy(updateNotifications = false, apiAddresses = mapOf("UPDATES" to ReplacementServer.start())) }
        runBlocking { startupUpdateCheck(graph) }
        assertEquals(emptyList<WorkInfo>(), checks())

        graph.settingsStore.save { it.copy(updateNotifications = true) }
        runBlocking { startupUpdateCheck(graph) }
        waitFor { checks().single().state == WorkInfo.State.SUCCEEDED }
        val found = checks().single().outputData
        assertEquals(ReplacementServer.baseUrl + "/apk/belvito-1.14.0.apk", found.getString("url"))
        assertEquals(true, found.getBoolean("required", false))
        val about = ComposeHost.show {
            CompositionLocalProvider(LocalAppGraph provides graph) { SettingsTabContent(rememberNavController(), PaddingValues(), DeviceType2.ABOUT) }
        }
        val notice = app.getString(R.string.update_available, "1.14.0")
        about.waitUntil { notice in about.texts() }
        assertTrue(about.texts().toString(), notice in about.texts())
    }

    @Test
    fun anUpToDateAppFindsNothingAndAnApkFromAnotherHostIsRefused() {
        val base = ReplacementServer.start()
        ReplacementServer.route("GET", "/moved/version.json") { _, _ ->
            ReplacementServer.Response(200, """{"versionCode":60,"versionName":"2.0","apk":"https://elsewhere.example/belvito.apk"}""")
        }
        UpdateReleases.published = listOf(Release(51, "1.13.3", listOf("First release")))
        val worker = TestListenableWorkerBuilder.from(app, UpdateCheckWorker::class.java).build()
        graph.settingsStore.save { it.copy(apiAddresses = mapOf("UPDATES" to base)) }
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        graph.settingsStore.save { it.copy(apiAddresses = mapOf("UPDATES" to "$base/moved")) }
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker.doWork() })
    }
}
