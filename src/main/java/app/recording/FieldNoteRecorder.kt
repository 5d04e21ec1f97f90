/*
 * Runs one note at a time from start to stored record, and publishes its progress through paired
 * mutable and read-only StateFlows. start resets the shared session fields and launches the start
 * job. During RECORDING, retrySave ticks once a second: it checks limits, upserts a draft every 15
 * seconds, and restarts dictation in meeting mode. finishRecording, stopWithReason, finish,
 * stopAndSaveRaw and cancel each move the state to PROCESSING, cancel earlier jobs and launch a
 * job that joins them before saving. cleanNote sends the transcript to the AI service and merges
 * its JSON reply into the note.
 */
package app.recording

import android.app.Application
import android.os.SystemClock
import ai.anthropic.AiService
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import app.chat.ChatViewModel
import app.glasses.GlassesManager
import app.glasses.ThermalLevelChecks
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import app.settings.SettingsStore
import app.settings.NoteRepository
import app.speech.DictationViewModel
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import ca.weltatec.belvito.data.FieldNote
import java.util.LinkedHashSet
import java.util.UUID
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Drives the field-note recording flow: speech capture, periodic draft saves and AI assembly on stop. */
class FieldNoteRecorder(
    val app: Application,
    val recorder: GlassesManager,
    val uploader: DictationViewModel,
    private val aiClient: AiService,
    val settingsStore: SettingsStore,
    val noteRepository: NoteRepository,
    val voiceCapture: ChatViewModel,
    val scope: CoroutineScope,
) {
    var onCancel: () -> Unit = {}

    /** Asked at each start; false refuses the note. */
    var canRecord: () -> Boolean = { true }

    /**
     * Gates most entry points: start needs IDLE, the monitor loop runs only while RECORDING, and
     * stopWithReason acts only from RECORDING or SAVE_FAILED.
     */
    val recordingState = MutableStateFlow(RecordingStatus.IDLE)
    val recordingStateFlow: StateFlow<RecordingStatus> = recordingState.asStateFlow()

    /**
     * Committed transcript lines; in meeting mode each one starts with an elapsed-time stamp added
     * by addLine.
     */
    val lines = MutableStateFlow<List<String>>(emptyList())
    val linesFlow: StateFlow<List<String>> = lines.asStateFlow()
    /** The photos taken during the note. */
    val queuedCount = MutableStateFlow(0)
    val retriesLeftFlow: StateFlow<Int> = queuedCount.asStateFlow()
    val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()
    val warning = MutableStateFlow<String?>(null)
    val warningFlow: StateFlow<String?> = warning.asStateFlow()
    val lastSavedNote = MutableStateFlow<String?>(null)
    val lastSavedNoteFlow: StateFlow<String?> = lastSavedNote.asStateFlow()
    /**
     * Identifies the current session; the loop and the dictation callbacks compare against it so
     * that work from an older session stops touching current state.
     */
    val activeSessionId = MutableStateFlow<String?>(null)
    val activeSessionIdFlow: StateFlow<String?> = activeSessionId.asStateFlow()
    /** Meeting length limit in minutes; 0 means a plain dictation. */
    val _meetingMinutes = MutableStateFlow(0)
    val meetingMinutesFlow: StateFlow<Int> = _meetingMinutes.asStateFlow()
    /**
     * Whole seconds since recordingStartedAt, rewritten by each monitor tick.
     */
    val _elapsed = MutableStateFlow(0L)
    val elapsedSecondsFlowPublic: StateFlow<Long> = _elapsed.asStateFlow()

    /**
     * Wall-clock time stored in the note, while recordingStartedAt and endedAt use the monotonic
     * clock for durations.
     */
    var createdAt = 0L
    var recordingStartedAt = 0L
    var attendees: List<String> = emptyList()
    /**
     * Copied into every built note and replaced with a fresh list at each start.
     */
    var savedLines = ArrayList<String>()
    var levelJob: Job? = null
    var tickJob: Job? = null
    var saveJob: Job? = null
    var processingJob: Job? = null
    /**
     * True while the dictation service is believed to be running; the monitor restarts dictation
     * when it finds this false.
     */
    var captureActive = false
    /**
     * Restarts used in this session; at 3 the next dropped capture ends the recording.
     */
    var retryAttempts = 0
    var nextRetryAt = 0L
    var saveStartedAt = 0L
    /**
     * Set once by the first stop path, so later builds keep the original end time; null means the
     * duration runs to the build time.
     */
    var endedAt: Long? = null
    /**
     * Guards releaseCamera so each stop path releases the camera at most once.
     */
    var recorderStarted = false

    /** In-progress dictation text not yet committed as a line. */
    var partialLine = ""
    /**
     * Stored in the note; stopWithReason overwrites it only with a non-blank reason.
     */
    var stopReason = ""
    /** A dictation failure's detail, reported once when its capture ends. */
    var pendingErrorDetail = ""
    /** Ids of notes whose AI cleanup is still running. */
    val pendingSaves = LinkedHashSet<String>()
    /**
     * Ignoring unknown keys lets extra fields in the model's reply through without failing the
     * parse.
     */
    val jsonParser = Json { ignoreUnknownKeys = true }

    /** Turns a raw dictation into a titled, summarised note using the AI service. */
    suspend fun cleanNote(note: FieldNote): FieldNote {
        // An empty dictation makes no AI call: the note only gets a localized title and is marked
        // processed and non-draft.
        if (note.rawTranscript.isBlank()) {
            val emptyTitle = LocaleHelper.localizeContext(app).getString(
                if (note.meetingMinutes > 0) 2131755914 else 2131755915,
            )
            return note.copy(title = emptyTitle, processed = true, draft = false)
        }
        // Reads the current settings snapshot once; later setting changes do not affect this
        // request.
        val settings = settingsStore.settings.first()
        val meeting = note.meetingMinutes > 0
        var userText = note.rawTranscript
        if (meeting) {
            val attendeeList = note.attendees.joinToString(", ")
            userText = "Attendees (typed by the wearer): " +
                (if (attendeeList.isBlank()) "None supplied" else attendeeList) +
                "\n\nTranscript:\n" + userText
        }
        // Meeting notes get 3000 output tokens and dictations 1500, because meeting minutes are
        // longer.
        val model = settings.resolveModel(ProviderKeyLookup.FIELD_NOTES)
        val maxTokens = if (meeting) 3000 else 1500
        var language = settings.speechLanguage
        // The prompt names the language precisely. For example, "en-CA" becomes "English (Canada)
        // (en-CA), with that region's spelling and words", and a tag with no known display name is
        // kept as it is.
        if (language.equals("pt-PT", ignoreCase = true)) {
            language = "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
        } else {
            val displayName = Locale.forLanguageTag(language).getDisplayName(Locale.ENGLISH)
            if (!displayName.isBlank() && !displayName.equals(language, ignoreCase = true)) {
                language = "$displayName ($language), with that region's spelling and words"
            }
        }
        val systemPrompt = """
            You turn raw voice-dictated field notes into a clean record. Return ONLY JSON with this shape:
            {"title": string (max 8 words), "summary": string (2-5 sentences), "cleaned": string (the dictation,
            lightly edited for punctuation and clarity, nothing invented), "actionItems": [string],
            "tags": [string]}. Keep the speaker's wording and units. Write in $language.
        """.trimIndent() + if (meeting) {
            "\n\nThis is a meeting transcript with elapsed timestamps and a typed attendee list. For cleaned,\n" +
                "write concise meeting minutes, preserving the timestamps of decisions. The full transcript\n" +
                "is saved separately. Prefix each action item with an exact attendee name followed by ': '\n" +
                "only when the transcript explicitly assigns that person. Otherwise use 'Unassigned: '.\n" +
                "Never infer who spoke from the attendee list or invent an assignment, deadline or speaker."
        } else {
            ""
        }
        val request = MessagesRequest(model, maxTokens, systemPrompt, listOf(ChatMessage.user(userText, null)))
        // A thrown service error, or a bad reply that fails the parse or require checks below,
        // propagates to the caller, which sets SAVE_FAILED.
        var response = aiClient.completeChat(request)
        // The model may wrap the JSON in prose; keep only the outermost object.
        val start = response.indexOf('{')
        val end = response.lastIndexOf('}')
        if (start >= 0 && end > start) {
            response = response.substring(start, end + 1)
        }
        // Throws if no JSON object remains after trimming the surrounding text.
        val obj = jsonParser.parseToJsonElement(response).jsonObject
        // A missing or blank summary or cleaned field throws IllegalArgumentException, so the note
        // is not saved with empty content.
        require(!obj["summary"]?.jsonPrimitive?.content.isNullOrBlank())
        require(!obj["cleaned"]?.jsonPrimitive?.content.isNullOrBlank())
        var actionItems: List<String> =
            obj["actionItems"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        val rawTitle = obj["title"]?.jsonPrimitive?.content ?: ""
        // A blank model title falls back to the note's existing title.
        val title = if (rawTitle.isBlank()) note.title else rawTitle
        val summary = obj["summary"]?.jsonPrimitive?.content ?: ""
        val cleaned = obj["cleaned"]?.jsonPrimitive?.content ?: ""
        if (meeting) {
            // Localized label for items without a valid assignee.
            val unassigned = LocaleHelper.localizeContext(app).getString(2131755968)
            // Only keep an assignee that exactly matches a typed attendee.
            actionItems = actionItems.map { item ->
                val name = item.substringBefore(':', "").trim()
                // The match ignores case but writes the attendee's typed spelling. With attendees
                // [Ana], "ana: call client" becomes "Ana: call client". "Bob: x" becomes the
                // unassigned label plus ": x", and an item with no colon keeps its whole text
                // after the unassigned label.
                val match = note.attendees.firstOrNull { it.equals(name, ignoreCase = true) }
                (match ?: unassigned) + ": " + item.substringAfter(':', item).trim()
            }
        }
        // Missing tags become an empty list in the copy below.
        val tags = obj["tags"]?.jsonArray?.map { it.jsonPrimitive.content }
        return note.copy(
            title = title,
            summary = summary,
            cleaned = cleaned,
            actionItems = actionItems,
            tags = tags ?: emptyList(),
            processed = true,
            draft = false,
        )
    }

    /** Watches an active recording: ticks elapsed time, saves drafts and restarts dropped dictation. */
    suspend fun retrySave(sessionId: String, languageTag: String) {
        // Draft saves are timed from the start of this loop, so the first one comes about 15
        // seconds after the monitor starts.
        var lastSaveAt = SystemClock.elapsedRealtime()
        // Exits quietly once the session changes or the state leaves RECORDING, for example after
        // a stop path has moved it to PROCESSING.
        while (activeSessionId.value == sessionId && recordingState.value == RecordingStatus.RECORDING) {
            delay(1000L)
            val now = SystemClock.elapsedRealtime()
            val elapsed = (now - recordingStartedAt).coerceAtLeast(0L)
            // Example: 65,400 ms since the start gives 65 seconds.
            _elapsed.value = elapsed / 1000
            // Limits are checked only in meeting mode; a plain dictation never ends on heat,
            // battery or time here.
            if (_meetingMinutes.value > 0) {
                val warning = limitMessage(elapsed, _meetingMinutes.value)
                if (warning != null) {
                    stopWithReason(warning)
                    return
                }
            }
            // The draft is built with partial=true, so it is stored as a draft and may carry the
            // labelled partial line.
            if (now - lastSaveAt >= 15000L) {
                try {
                    noteRepository.upsertNote(buildFieldNote(sessionId, true))
                } catch (e: Exception) {
                    // Cancellation of this job is rethrown, so a stop that cancels the monitor is
                    // not reported as a save failure.
                    if (e is CancellationException) {
                        throw e
                    }
                    errorMessage.value = LocaleHelper.localizeContext(app).getString(2131755906)
                    stopWithReason(LocaleHelper.localizeContext(app).getString(2131755937))
                    return
                }
                // Updated only after a successful upsert.
                lastSaveAt = now
            }
            if (!captureActive) {
                // A plain dictation stops as soon as capture drops; a meeting stops only after
                // three restarts.
                if (_meetingMinutes.value == 0 || retryAttempts >= 3) {
                    stopWithReason(LocaleHelper.localizeContext(app).getString(2131755962))
                    return
                }
                StringResources.emitString(app, 2131755961, warning)
                if (now >= nextRetryAt) {
                    val attempt = retryAttempts++
                    nextRetryAt = now + minOf((attempt + 2).coerceAtLeast(1) * 2000L, 10000L)
                    // If startSave fails, captureActive stays false and the next tick tries again
                    // once nextRetryAt has passed.
                    startSave(sessionId, languageTag)
                }
            }
        }
    }

    /**
     * Starts a note from IDLE: a meeting limited to [meetingMinutes] with the attendees typed in
     * [attendeeText], or with 0 a plain dictation.
     */
    fun start(meetingMinutes: Int, attendeeText: String) {
        val recorder = this
        val intValue = meetingMinutes
        val value = attendeeText
        // Calls made outside IDLE are ignored without any message.
        if (recorder.recordingState.value == RecordingStatus.IDLE) {
            if (!recorder.canRecord()) {
                StringResources.emitString(recorder.app, 2131755892, recorder.errorMessage)
            } else if (intValue == 0 || allowedAttendeeCounts.contains(intValue)) {
                // With elapsed 0 the time limit cannot trigger, so only a hot device or a low
                // battery blocks the start.
                val limitMessage = if (intValue > 0) recorder.limitMessage(0L, intValue) else null
                if (limitMessage != null) {
                    recorder.errorMessage.value = limitMessage
                } else {
                    // The new id makes callbacks and loops from any earlier session stop matching.
                    val sessionId = UUID.randomUUID().toString()
                    recorder.recordingState.value = RecordingStatus.STARTING
                    recorder.activeSessionId.value = sessionId
                    recorder._meetingMinutes.value = intValue
                    // Names are separated by commas or line breaks; blanks and repeats are dropped
                    recorder.attendees = if (intValue > 0) {
                        // Example: "Ana, Bob\nAna, " gives [Ana, Bob]. The duplicate check is
                        // case-sensitive.
                        value.split(',', '\n').map { it.trim() }.filter { !it.isBlank() }.distinct()
                    } else {
                        emptyList()
                    }
                    recorder.createdAt = System.currentTimeMillis()
                    recorder.recordingStartedAt = SystemClock.elapsedRealtime()
                    recorder.savedLines = ArrayList()
                    recorder.lines.value = emptyList()
                    recorder.queuedCount.value = 0
                    recorder._elapsed.value = 0L
                    recorder.errorMessage.value = null
                    recorder.warning.value = null
                    recorder.partialLine = ""
                    recorder.retryAttempts = 0
                    recorder.nextRetryAt = 0L
                    recorder.endedAt = null
                    recorder.recorderStarted = false
                    recorder.stopReason = ""
                    recorder.voiceCapture.stopRequested = true
                    // Launched last, so the start sees only the freshly reset state.
                    recorder.processingJob = recorder.scope.launch { NoteSyncJob(recorder, sessionId, intValue).run() }
                }
            } else {
                StringResources.emitString(recorder.app, 2131755897, recorder.errorMessage)
            }
        }
    }

    /** Ends the note without keeping it: capture stops and its stored draft is deleted. */
    fun cancel() {
        // Does nothing when no session is active.
        val sessionId = activeSessionId.value ?: return
        val previousProcessing = processingJob
        previousProcessing?.cancel()
        val previousSave = saveJob
        previousSave?.cancel()
        saveJob = null
        stopCapture()
        recordingState.value = RecordingStatus.PROCESSING
        // The earlier jobs are passed on so the reset can run after they finish.
        processingJob = scope.launch { resetStateCoroutine(previousProcessing, previousSave, sessionId) }
    }

    /** A capture-button press while a note records: a photo is taken and added to the note. */
    fun startLiveTranscript() {
        val sessionId = activeSessionId.value ?: return
        // Runs in its own coroutine; the job is not tracked or cancelled by the stop paths.
        scope.launch { savePhotoCoroutine(sessionId) }
    }

    /** Appends a finished dictation line, timestamped in meeting mode. */
    fun addLine(text: String) {
        var line = text
        if (_meetingMinutes.value > 0) {
            // The stamp measures from recordingStartedAt, the same base that the monitor's elapsed
            // time uses.
            line = formatElapsed(SystemClock.elapsedRealtime() - recordingStartedAt) + " " + text
        }
        // update applies the append atomically, so concurrent callbacks do not lose lines.
        lines.update { it + line }
    }

    /** Starts the draft-saving monitor for the active recording if it is not already running. */
    fun startAutosave() {
        val sessionId = activeSessionId.value
        if (sessionId != null && recordingState.value == RecordingStatus.RECORDING) {
            val job = saveJob
            // This check keeps a second monitor loop from running for the same recording.
            if (job == null || !job.isActive) {
                saveJob = scope.launch {
                    // The speech language is read once, when the monitor launches, and reused for
                    // every restart.
                    retrySave(sessionId, settingsStore.settings.first().speechLanguage)
                }
            }
        }
    }

    /**
     * Stops the recording, then waits for the cancelled jobs before building and AI-cleaning the
     * final note. An AI or storage failure leaves SAVE_FAILED.
     */
    fun finishRecording() {
        val sessionId = activeSessionId.value ?: return
        val previousProcessing = processingJob
        previousProcessing?.cancel()
        val previousSave = saveJob
        previousSave?.cancel()
        saveJob = null
        stopCapture()
        recordingState.value = RecordingStatus.PROCESSING
        processingJob = scope.launch {
            // Joining first ensures that no cancelled draft save finishes after the final upsert.
            previousProcessing?.join()
            previousSave?.join()
            val note = buildFieldNote(sessionId, false)
            try {
                noteRepository.upsertNote(cleanNote(note))
                recordingState.value = RecordingStatus.IDLE
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                recordingState.value = RecordingStatus.SAVE_FAILED
            }
        }
    }

    /**
     * The notes screen's Stop (UiStateAction 22): the monitor and the capture button end, the camera
     * is released, and [NoteSaveJob] stops dictation, stores the note and cleans it up.
     */
    fun finish() {
        val sessionId = activeSessionId.value ?: return
        val monitor = levelJob
        // The cancelled monitor job is handed to NoteSaveJob rather than dropped.
        monitor?.cancel()
        tickJob?.cancel()
        if (recorderStarted) {
            recorder.releaseCamera()
            recorderStarted = false
        }
        recordingState.value = RecordingStatus.PROCESSING
        processingJob = scope.launch { NoteSaveJob(this@FieldNoteRecorder, monitor, sessionId).run() }
    }

    /** Returns a warning that should end the recording (hot device, low battery or time limit), or null. */
    fun limitMessage(elapsed: Long, minutes: Int): String? {
        // Both device and battery can be null; a null or negative battery level skips the battery
        // check.
        val device = recorder.deviceFlow.value
        val battery = device?.batteryLevel
        val warn = when {
            ThermalLevelChecks.isSevere(device?.thermalLevel) -> ResourceText(R.string.rec_warn_device_hot)
            // Example: 10% warns, 11% does not.
            battery != null && battery >= 0 && battery < 11 -> ResourceText(R.string.rec_warn_low_battery)
            // Example: a 30-minute limit triggers at 1,800,000 ms elapsed.
            elapsed >= minutes * 60000L -> ResourceText(R.string.rec_warn_device_overheat, minutes)
            else -> null
        }
        return warn?.resolveText(LocaleHelper.localizeContext(app))
    }

    /**
     * Stops all capture for the session without changing recordingState; callers set the state
     * themselves.
     */
    fun stopCapture() {
        levelJob?.cancel()
        levelJob = null
        tickJob?.cancel()
        tickJob = null
        if (captureActive) {
            // Stops the dictation service only if it was believed to be running.
            uploader.stop()
        }
        captureActive = false
        voiceCapture.stopRequested = false
        if (recorderStarted) {
            recorder.releaseCamera()
            recorderStarted = false
        }
    }

    /** Stops the recording and saves the transcript as it is, without AI assembly. */
    fun stopAndSaveRaw() {
        val sessionId = activeSessionId.value ?: return
        val previousProcessing = processingJob
        previousProcessing?.cancel()
        val previousSave = saveJob
        previousSave?.cancel()
        saveJob = null
        stopCapture()
        // Keeps an end time that an earlier stop path already set.
        if (endedAt == null) {
            endedAt = SystemClock.elapsedRealtime()
        }
        // Built before the launch, so the snapshot reflects the transcript at the moment of the
        // stop. It is stored unprocessed and as a draft, with no AI call.
        val note = buildFieldNote(sessionId, true)
        recordingState.value = RecordingStatus.PROCESSING
        processingJob = scope.launch {
            previousProcessing?.join()
            previousSave?.join()
            try {
                noteRepository.upsertNote(note)
                recordingState.value = RecordingStatus.IDLE
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                recordingState.value = RecordingStatus.SAVE_FAILED
            }
        }
    }

    /**
     * Builds the stored note from current session state; partial marks it as a draft and adds a
     * localized suffix to the title.
     */
    fun buildFieldNote(sessionId: String, partial: Boolean): FieldNote {
        val end = endedAt ?: SystemClock.elapsedRealtime()
        // Example: started at 10,000 ms and ended at 75,500 ms gives 65 seconds; a negative
        // difference becomes 0.
        val durationSec = ((end - recordingStartedAt).coerceAtLeast(0L) / 1000).toInt()
        val title = if (_meetingMinutes.value > 0) {
            LocaleHelper.localizeContext(app).getString(
                2131755922,
                if (partial) LocaleHelper.localizeContext(app).getString(2131755913) else "",
            )
        } else {
            LocaleHelper.localizeContext(app).getString(
                2131755916,
                if (partial) LocaleHelper.localizeContext(app).getString(2131755913) else "",
            )
        }
        val lines = lines.value
        val pending = partialLine
        // The stamp for the partial line uses the current time, even when endedAt is already set.
        val sinceStart = SystemClock.elapsedRealtime() - recordingStartedAt
        val meeting = _meetingMinutes.value > 0
        val partialLabel = LocaleHelper.localizeContext(app).getString(2131755969)
        // The uncommitted partial line is kept, labelled, at the end of the transcript.
        val transcript = (
            lines + if (pending.isBlank()) {
                emptyList()
            } else {
                // Example in a meeting: the elapsed stamp, then the localized partial label, then
                // the pending text.
                listOf((if (meeting) formatElapsed(sinceStart) + " " else "") + partialLabel + " " + pending)
            }
            ).joinToString("\n")
        // Summary, cleaned text, action items and tags stay empty and processed stays false until
        // cleanNote fills them.
        return FieldNote(
            sessionId,
            createdAt,
            durationSec,
            title,
            "",
            "",
            transcript,
            emptyList(),
            emptyList(),
            savedLines.toList(),
            false,
            _meetingMinutes.value,
            attendees,
            partial,
            stopReason,
        )
    }

    /** Shows [message] as the recording's error. */
    fun notifyError(message: String) {
        errorMessage.value = message
    }

    /** Starts dictation for the session; returns whether it started. */
    fun startSave(sessionId: String, languageTag: String): Boolean {
        // Recorded for each start attempt, including the monitor's restarts.
        saveStartedAt = SystemClock.elapsedRealtime()
        // Set before the start call, so callbacks that arrive during it find capture marked
        // active.
        captureActive = true
        val started = uploader.start(
            languageTag,
            onPartial = TextChangeHandler(this, sessionId, 0),
            onFinal = TextChangeHandler(this, sessionId, 1),
            onEnd = { if (activeSessionId.value == sessionId) captureActive = false },
            onError = { if (activeSessionId.value == sessionId) captureActive = false },
        )
        // A refused start is treated like a dropped capture, which the monitor handles on its next
        // tick.
        if (!started) {
            captureActive = false
        }
        return started
    }

    /** Ends a running recording for the given reason and assembles the note. */
    fun stopWithReason(reason: String) {
        // Calls in any other state are ignored, so several triggers cannot start two assemblies.
        if (recordingState.value == RecordingStatus.RECORDING || recordingState.value == RecordingStatus.SAVE_FAILED) {
            val sessionId = activeSessionId.value ?: return
            if (!reason.isBlank()) {
                stopReason = reason
            }
            if (endedAt == null) {
                endedAt = SystemClock.elapsedRealtime()
            }
            levelJob?.cancel()
            levelJob = null
            tickJob?.cancel()
            tickJob = null
            // When the monitor itself calls this, its own job is cancelled here and later joined;
            // the monitor returns right after the call.
            val previousSave = saveJob
            previousSave?.cancel()
            saveJob = null
            stopCapture()
            // Leaving RECORDING also ends any monitor loop still running.
            recordingState.value = RecordingStatus.PROCESSING
            if (recorderStarted) {
                recorder.releaseCamera()
                recorderStarted = false
            }
            processingJob = scope.launch {
                // Waits for the monitor to finish before taking the final snapshot, so no draft
                // upsert overlaps the final one.
                previousSave?.join()
                val note = buildFieldNote(sessionId, false)
                try {
                    // This job is not cancelled here; an AI or storage failure sets SAVE_FAILED,
                    // from which stopWithReason can run again.
                    noteRepository.upsertNote(cleanNote(note))
                    recordingState.value = RecordingStatus.IDLE
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    recordingState.value = RecordingStatus.SAVE_FAILED
                }
            }
        }
    }
}
