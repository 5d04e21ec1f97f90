package ca.weltatec.belvito.update

import android.app.Application
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)

    @Test
    fun aHigherVersionOnTheServerIsReportedAndTheSameVersionIsUpToDate() = runBlocking {
        graph.settingsStore.update { it.copy(apiAddresses = mapOf("UPDATES" to ReplacementServer.start())) }
        val worker = TestListenableWorkerBuilder<UpdateCheckWorker>(app).build()

        UpdateReleases.published = listOf(Release(51, "1.13.3", listOf("First release")), Release(52, "1.14.0", listOf("Live streaming"), minVersionCode = 52))
        val update = worker.doWork()
        assertTrue(update is ListenableWorker.Result.Success)
        assertEquals("1.14.0", update.outputData.getString("version"))
        assertEquals(ReplacementServer.baseUrl + "/apk/belvito-1.14.0.apk", update.outputData.getString("url"))
        assertEquals(true, update.outputData.getBoolean("required", false))

        UpdateReleases.published = listOf(Release(51, "1.13.3", listOf("First release")))
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
    }
}
