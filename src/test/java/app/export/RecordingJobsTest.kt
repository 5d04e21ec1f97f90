package app.export

import ai.anthropic.AiProvider
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.media.MediaExtractor
import android.media.MediaFormat
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import app.setup.shareRecording
import app.setup.shareNotePdf
import app.recording.RecordingStatus
import app.settings.NoteRepository
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import androidx.compose.runtime.mutableStateOf
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import androidx.core.content.FileProvider
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacement.ReplacementServer
import testing.save
import testing.waitFor

/** The recording part's jobs through the graph, with the mock glasses and the AI replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordingJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val kit = MockDeviceKit.getInstance(app)
    /** Cancelled after each test: its glasses hub would otherwise relink to the next test's mock glasses. */
    private lateinit var graph: AppViewModel
    private lateinit var glasses: MockGlasses

    /** Worn glasses, Claude on the replacement server, and a membership that this test buys. */
    private fun member(): AppViewModel {
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        graph = AppViewModel(app)
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save {
            it.copy(aiProvider = AiProvider.CLAUDE, recordAudio = false, chapterEverySec = 1,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { graph.license.state.value }
        return graph
    }

    /** The glasses film an H.265 video: parameter sets, then key frames. */
    private fun filmOnTheGlasses() {
        val video = Uri.fromFile(File(app.cacheDir, "feed.mp4"))
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 640, 480)
        format.setByteBuffer("csd-0", ByteBuffer.wrap((nal(32, 20) + nal(33, 40) + nal(34, 8)).copyOfRange(4, 86)))
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, video, null), format, KEY_FRAME + KEY_FRAME + KEY_FRAME)
        glasses.services.camera.setCameraFeed(video)
    }

    /** FileProvider keeps each authority's roots in a static map, which would point at another test's data folder. */
    @Before
    @After
    fun reset() {
        if (::graph.isInitialized) graph.scope.cancel()
        kit.disable()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    @Config(shadows = [SampledMediaExtractor::class])
    fun aRecordingIsSavedListedWithItsChaptersAndShared() {
        val graph = member()
        filmOnTheGlasses()
        graph.recorder.start()
        waitFor(Duration.ofMillis(20), 30_000) { graph.recorder.state.value == RecordingState.RECORDING }
        waitFor(Duration.ofMillis(20), 30_000) { graph.recorder.frameSnapshots.size >= 2 }
        graph.recorder.stop()
        waitFor(Duration.ofMillis(20), 30_000) { graph.recorder.state.value == RecordingState.IDLE && graph.recorder.recordings.value.isNotEmpty() }

        val recording = graph.recorder.recordings.value.single()
        assertTrue(recording.title, recording.title.endsWith("-second walk"))
        assertTrue(recording.chapters.size >= 2)
        assertTrue(recording.processed && recording.sizeBytes > 0)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shareRecording(activity, activity.resources, graph, recording)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://ca.weltatec.belvito.fileprovider/recordings/${recording.id}/pov.mp4", uri.toString())
    }

    @Test
    @Config(shadows = [BlankPdfDocument::class])
    fun aDictatedFieldNoteIsSummarisedListedAndExportedToPdf() {
        val graph = member()
        graph.glasses.startSession()
        waitFor(Duration.ofMillis(20), 30_000) { graph.glasses.sessionState.value == DeviceSessionState.STARTED }
        graph.settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor(Duration.ofMillis(20), 30_000) { graph.dictation.engine.value == DeviceType2.GLASSES }
        graph.notes.start(0, "")
        waitFor(Duration.ofMillis(20), 30_000) { graph.notes.recordingStateFlow.value == RecordingStatus.RECORDING && glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("the north fence needs repair", isFinal = true)
        waitFor(Duration.ofMillis(20), 30_000) { graph.notes.linesFlow.value.isNotEmpty() }
        graph.notes.finishRecording()
        waitFor(Duration.ofMillis(20), 30_000) { graph.notes.noteRepository.notesFlow.value.singleOrNull()?.processed == true }

        val note = graph.notes.noteRepository.notesFlow.value.single()
        assertEquals("The north fence needs repair", note.title)
        assertEquals("1 lines, 5 words. The north fence needs repair.", note.summary)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { shareNotePdf(activity, graph, note, activity.resources, mutableStateOf(null)) }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("application/pdf", share.type)
        assertEquals("content://ca.weltatec.belvito.fileprovider/exports/${NoteRepository.fileNameFor(note)}.pdf", uri.toString())
    }
}

private fun nal(type: Int, size: Int) = byteArrayOf(0, 0, 0, 1, (type shl 1).toByte(), 1) + ByteArray(size) { 0x55 }

/** One H.265 key-frame sample of the glasses' test video. */
private val KEY_FRAME = nal(19, 900)

/** Robolectric's MediaExtractor leaves the sample size at 0; the test video's samples are of one size. */
@Implements(MediaExtractor::class)
class SampledMediaExtractor : ShadowMediaExtractor() {
    @Implementation protected fun getSampleSize(): Long = KEY_FRAME.size.toLong()
}

/** Robolectric has no PDF natives: pages are drawn onto a canvas that keeps nothing, and nothing is written. */
@Implements(PdfDocument::class)
class BlankPdfDocument {
    @Implementation protected fun nativeCreateDocument(): Long = 1
    @Implementation protected fun nativeClose(document: Long) {}
    @Implementation protected fun nativeFinishPage(document: Long) {}
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {}
    companion object {
        @JvmStatic @Implementation protected fun nativeStartPage(document: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long = 1
    }
}
