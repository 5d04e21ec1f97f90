package app.export

import ai.anthropic.AiProvider
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import com.meta.wearable.dat.inputs.types.CapturePressType
import testing.glassesStreamInputs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2
import app.setup.ComposeHost
import app.recording.RecordingStatus
import app.settings.UserSettings
import ca.weltatec.belvito.R
import testing.StreamSampleExtractor
import testing.filmKeyFrames
import org.junit.Assert.assertFalse
import app.settings.NoteRepository
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.ThermalLevel
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.time.Duration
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import android.speech.SpeechRecognizer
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

    /** Worn glasses and Claude on the replacement server, for a free user. */
    private fun freeUser(): AppViewModel {
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        glasses = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY).getOrThrow().apply { powerOn(); unfold(); don() }
        graph = AppViewModel(app)
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save {
            it.copy(aiProvider = AiProvider.CLAUDE, recordAudio = false, chapterEverySec = 1,
                apiAddresses = mapOf(AiProvider.CLAUDE.name to ReplacementServer.start()))
        }
        return graph
    }

    /** A membership that this test buys. */
    private fun AppViewModel.buy(): AppViewModel {
        billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { license.state.value }
        return this
    }

    private fun member(): AppViewModel = freeUser().buy()

    /** A started glasses session that the notes' dictation listens through. */
    private fun AppViewModel.listenWithGlasses(): AppViewModel {
        glasses.startSession()
        waitFor(Duration.ofMillis(20), 30_000) { glasses.sessionState.value == DeviceSessionState.STARTED }
        settingsStore.save { it.copy(speechEngine = DeviceType2.GLASSES) }
        waitFor(Duration.ofMillis(20), 30_000) { dictation.engine.value == DeviceType2.GLASSES }
        return this
    }

    /** A member's meeting started on the notes screen, heard through the glasses. */
    private fun meetingWithGlasses(): ComposeHost<*> {
        val notes = member().listenWithGlasses().notes
        val (host, _) = ComposeHost.showRoute(graph, "notes")
        host.tap("Meeting mode")
        host.tap("Start meeting")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        return host
    }

    /** FileProvider keeps each authority's roots in a static map, which would point at another test's data folder. */
    @Before
    @After
    fun reset() {
        ComposeHost.closeAll()
        if (::graph.isInitialized) graph.scope.cancel()
        kit.disable()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    @Config(shadows = [BlankPdfDocument::class])
    fun aDictatedFieldNoteIsSummarisedOpensByItselfAndIsListedAndExportedToPdf() {
        val graph = member().listenWithGlasses()
        val (host, nav) = ComposeHost.showRoute(graph, "notes")
        host.tap("Start note")
        waitFor(Duration.ofMillis(20), 30_000) { graph.notes.recordingStateFlow.value == RecordingStatus.RECORDING && glasses.services.speech.isListening }
        // The glasses keep listening after the first sentence; the SDK keeps only its latest transcription.
        for ((n, sentence) in listOf("the north fence needs repair", "the gate is open").withIndex()) {
            glasses.services.speech.simulateTranscription(sentence, isFinal = true)
            waitFor(Duration.ofMillis(20), 30_000) { graph.notes.linesFlow.value.size == n + 1 }
        }
        host.tap("Finish and summarise")
        waitFor(Duration.ofMillis(20), 30_000) { graph.notes.recordingStateFlow.value == RecordingStatus.IDLE }
        host.settle()
        assertEquals("note/{id}", nav.currentDestination?.route)
        assertEquals(app.getString(R.string.note_saved), graph.notes.warningFlow.value)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("2 lines, 9 words. The north fence needs repair.", "The north fence needs repair.\nThe gate is open.")))
        nav.popBackStack()
        host.settle()
        host.tap("Export PDF")
        waitFor(Duration.ofMillis(20), 30_000) { shadowOf(host.activity).peekNextStartedActivity() != null }
        val note = graph.notes.noteRepository.notesFlow.value.single()
        val share = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("application/pdf", share.type)
        assertEquals("content://ca.weltatec.belvito.fileprovider/exports/${NoteRepository.fileNameFor(note)}.pdf", uri.toString())
    }

    @Test
    fun aRecordingMeetingShowsItsTimeAndADictationWarningAndOpensWithThePhotoAPressTook() {
        // The glasses take the photo; the phone's recognizer hears the meeting.
        val notes = member().notes
        graph.glasses.startSession()
        val photo = java.io.File(app.cacheDir, "gate.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        glasses.services.cameraCapture.setCapturedPhoto(Uri.fromFile(photo))
        val (host, nav) = ComposeHost.showRoute(graph, "notes")
        host.tap("Meeting mode")
        host.tap("Start meeting")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING && glassesStreamInputs() }
        // The running time goes up.
        fun shownSeconds() = host.texts().firstNotNullOfOrNull { Regex("00:(\\d\\d)").matchEntire(it)?.groupValues?.get(1)?.toInt() }
        waitFor { host.settle(); (shownSeconds() ?: 0) > 0 }
        val first = shownSeconds()!!
        waitFor { host.settle(); shownSeconds()!! >= first + 2 }
        // The microphone is refused: the meeting's dictation ends and is started again.
        waitFor {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) } }
            host.settle()
            app.getString(R.string.note_warn_listening_restart) in host.texts()
        }
        glasses.services.input.capture(CapturePressType.SHORT_PRESS)
        waitFor(Duration.ofMillis(20), 30_000) { notes.retriesLeftFlow.value == 1 }
        host.tap("Finish and summarise")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE }
        host.settle()
        assertEquals("note/{id}", nav.currentDestination?.route)
        // The photo, described as its line.
        assertTrue(host.texts().toString(), "[photo 1]" in host.texts())
    }

    @Test
    fun aNoteWhoseSummaryWasRefusedIsKeptRawAndCleanedUpOnRetry() {
        val notes = member().notes
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "wrong")
        val (host, nav) = ComposeHost.showRoute(graph, "notes")
        host.tap("Start note")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        notes.addLine("the gate is open")
        host.tap("Finish and summarise")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE }
        assertTrue(notes.errorMessageFlow.value!!.startsWith("Saved without AI cleanup: "))
        assertFalse(notes.noteRepository.notesFlow.value.single().processed)
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        host.settle()
        nav.popBackStack()
        host.settle()
        host.tap("Try saving again")
        waitFor(Duration.ofMillis(20), 30_000) { notes.noteRepository.notesFlow.value.single().let { it.processed && "the gate is open" in it.rawTranscript } }
    }

    @Test
    fun aNoteThatStoppedItselfAndFailedToSaveIsFinishedAgainFromTheScreenAndOpens() {
        val notes = member().notes
        graph.apiKeys.remove(AiProvider.CLAUDE.keyName())
        val (host, nav) = ComposeHost.showRoute(graph, "notes")
        host.tap("Start note")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        notes.addLine("the roof is done")
        // The microphone is refused: dictation ends, the note stops itself and its clean-up is refused.
        waitFor(Duration.ofMillis(50), 30_000) {
            ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { runCatching { shadowOf(it).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) } }
            notes.recordingStateFlow.value == RecordingStatus.SAVE_FAILED
        }
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        host.settle()
        host.tap("Finish and summarise")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE }
        host.settle()
        assertEquals("note/{id}", nav.currentDestination?.route)
        assertTrue(notes.noteRepository.notesFlow.value.single().let { it.processed && "the roof is done" in it.rawTranscript })
    }

    @Test
    fun aMeetingFromTheNotesScreenKeepsItsLengthAndAttendeesAndAnEmptyOneIsDiscarded() {
        val notes = member().notes
        val (host, _) = ComposeHost.showRoute(graph, "notes")
        host.tap("Meeting mode")
        host.type("Attendees", "Ana, Bo\n Ana ,")
        host.tap("60 min")
        host.tap("Start meeting")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        host.tap("Discard")
        // The discarded note's dictation keeps the microphone until the phone's recognizer ends it (2.5 s at most).
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE && notes.noteRepository.notesFlow.value.isEmpty() && !graph.dictation.isActive() }
        host.tap("Start meeting")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        notes.addLine("Bo sends the report")
        host.tap("Finish and summarise")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE }
        val note = notes.noteRepository.notesFlow.value.single()
        assertEquals(listOf(60, listOf("Ana", "Bo")), listOf(note.meetingMinutes, note.attendees))
        assertEquals(app.getString(R.string.note_meeting_saved), notes.warningFlow.value)
    }

    @Test
    fun aNoteWithLinesIsDiscardedOnceTheScreenAsks() {
        val notes = member().notes
        val (host, _) = ComposeHost.showRoute(graph, "notes")
        host.tap("Start note")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.RECORDING }
        notes.addLine("the gate is open")
        host.settle()
        host.tap("Discard")
        host.tap("Discard")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE && notes.noteRepository.notesFlow.value.isEmpty() }
    }

    @Test
    fun aMeetingStoppedByHotGlassesLetsTheMicrophoneGoForTheNextNote() {
        val host = meetingWithGlasses()
        val notes = graph.notes
        glasses.setThermalLevel(ThermalLevel.SEVERE)
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value == RecordingStatus.IDLE }
        glasses.setThermalLevel(ThermalLevel.NONE)
        host.settle()
        host.tap("Meeting mode")
        host.tap("Start note")
        waitFor(Duration.ofMillis(20), 30_000) { notes.recordingStateFlow.value != RecordingStatus.STARTING }
        assertEquals(notes.errorMessageFlow.value, RecordingStatus.RECORDING, notes.recordingStateFlow.value)
        waitFor(Duration.ofMillis(20), 30_000) { glasses.services.speech.isListening }
        glasses.services.speech.simulateTranscription("the barn is locked", isFinal = true)
        waitFor(Duration.ofMillis(20), 30_000) { notes.linesFlow.value == listOf("the barn is locked") }
    }

    @Test
    fun aGlassesSpeechErrorInAMeetingRestartsItsDictationAndALineAfterwardsClearsTheWarningAndTheRetries() {
        meetingWithGlasses()
        val notes = graph.notes
        // A line, then four failures with a line after each: the meeting keeps all five.
        for (n in 1..5) {
            waitFor(Duration.ofMillis(20), 30_000) { glasses.services.speech.isListening }
            if (n > 1) {
                glasses.services.speech.simulateError(99, "engine lost")
                waitFor(Duration.ofMillis(20), 30_000) { notes.warningFlow.value == app.getString(R.string.note_warn_listening_restart) }
                waitFor(Duration.ofMillis(20), 30_000) { glasses.services.speech.isListening }
            }
            glasses.services.speech.simulateTranscription("point $n", isFinal = true)
            waitFor(Duration.ofMillis(20), 30_000) { notes.linesFlow.value.size == n && notes.warningFlow.value == null }
            assertTrue(notes.linesFlow.value.last().endsWith("point $n"))
        }
        assertEquals(RecordingStatus.RECORDING, notes.recordingStateFlow.value)
    }

    @Test
    @Config(shadows = [StreamSampleExtractor::class])
    fun aFreeRecordingIsCappedAndOnlyAMembersReplayBufferSavesTheLastMoments() {
        val graph = freeUser()
        val recorder = graph.recorder
        assertEquals(EffectiveSettings("MEDIUM", 30, false, 300), recorder.captureConfig(UserSettings(recordQuality = "HIGH", recordFps = 60)))
        glasses.filmKeyFrames()
        waitFor(Duration.ofMillis(20), 30_000) { graph.glasses.deviceFlow.value != null }
        graph.startRecording("replay", "1")
        assertEquals(app.getString(R.string.recording_replay_length_invalid), recorder.error.value)
        graph.startRecording("replay", "15")
        waitFor(Duration.ofMillis(20), 60_000) { recorder.state.value == RecordingState.RECORDING && recorder.replayBuffer.durationSeconds() >= 1 }
        assertFalse(recorder.startReplay())
        assertEquals(app.getString(R.string.recording_replay_unavailable), recorder.error.value)

        graph.buy()
        assertTrue(recorder.startReplay())
        waitFor(Duration.ofMillis(20), 60_000) { recorder.recordings.value.any { it.id.contains("-replay-") && it.sizeBytes > 0 } }
        recorder.stop()
    }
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
