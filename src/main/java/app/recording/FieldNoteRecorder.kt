package app.recording

import android.os.SystemClock
import app.ai.AiFeature
import ai.anthropic.AiService
import ai.anthropic.MessagesRequest
import app.chat.ChatViewModel
import app.glasses.GlassesManager
import app.glasses.ThermalLevelChecks
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import app.preferences.SettingsStore
import app.settings.NoteRepository
import app.speech.DictationViewModel
import app.util.emitLocalized
import ca.weltatec.belvito.R
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.ai.ChatMessage
import ca.weltatec.belvito.data.FieldNote
import java.util.LinkedHashSet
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
    private val app: BelvitoApp,
    private val recorder: GlassesManager,
    private val uploader: DictationViewModel,
    private val aiClient: AiService,
    private val settingsStore: SettingsStore,
    private val noteRepository: NoteRepository,
    private val voiceCapture: ChatViewModel,
    private val scope: CoroutineScope,
) {
    var onCancel: () -> Unit = {}

    val _state = MutableStateFlow(RecordingStatus.IDLE)
    val recordingStateFlow: StateFlow<RecordingStatus> = _state.asStateFlow()

    val _transcript = MutableStateFlow<List<String>>(emptyList())
    val linesFlow: StateFlow<List<String>> = _transcript.asStateFlow()
    val _retriesLeft = MutableStateFlow(0)
    val retriesLeftFlow: StateFlow<Int> = _retriesLeft.asStateFlow()
    val _error = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _error.asStateFlow()
    val _warning = MutableStateFlow<String?>(null)
    val warningFlow: StateFlow<String?> = _warning.asStateFlow()
    val _lastSavedNote = MutableStateFlow<String?>(null)
    val lastSavedNoteFlow: StateFlow<String?> = _lastSavedNote.asStateFlow()
    val _activeSessionId = MutableStateFlow<String?>(null)
    val activeSessionIdFlow: StateFlow<String?> = _activeSessionId.asStateFlow()
    /** Meeting length limit in minutes; 0 means a plain dictation. */
    val _meetingMinutes = MutableStateFlow(0)
    val meetingMinutesFlow: StateFlow<Int> = _meetingMinutes.asStateFlow()
    val _elapsed = MutableStateFlow(0L)
    val elapsedSecondsFlowPublic: StateFlow<Long> = _elapsed.asStateFlow()

    var createdAt = 0L
    var recordingStartedAt = 0L
    var attendees: List<String> = emptyList()
    var savedLines = ArrayList<String>()
    var levelJob: Job? = null
    var tickJob: Job? = null
    var saveJob: Job? = null
    var processingJob: Job? = null
    var captureActive = false
    var retryAttempts = 0
    /**
     * In elapsedRealtime milliseconds.
     */
    var nextRetryAt = 0L
    var saveStartedAt = 0L
    /**
     * Null while recording; set by the first stop.
     */
    var endedAt: Long? = null
    var recorderStarted = false

    /** In-progress dictation text not yet committed as a line. */
    var partialLine = ""
    var stopReason = ""
    val seenSegments = LinkedHashSet<String>()
    val jsonParser = Json { ignoreUnknownKeys = true }

    /** Turns a raw dictation into a titled, summarised note using the AI service. */
    private suspend fun assembleNote(note: FieldNote): FieldNote {
        // A blank transcript skips the AI call, and the title depends only on meeting mode.
        if (note.transcript.isBlank()) {
            val emptyTitle = LocaleHelper.localizeContext(app).getString(
                if (note.meetingMinutes > 0) 2131755914 else 2131755915,
            )
            return note.copy(title = emptyTitle, processed = true, partial = false)
        }
        val settings = settingsStore.settings.first()
        val meeting = note.meetingMinutes > 0
        var userText = note.transcript
        if (meeting) {
            val attendeeList = note.attendees.joinToString(", ")
            userText = "Attendees (typed by the wearer): " +
                (if (attendeeList.isBlank()) "None supplied" else attendeeList) +
                "\n\nTranscript:\n" + userText
        }
        val model = settings.modelFor(AiFeature.FIELD_NOTES)
        val maxTokens = if (meeting) 3000 else 1500
        var language = settings.languageTag
        // pt-PT is spelled out in full. Other tags get their English display name, e.g. "fr-CA"
        // becomes "French (Canada) (fr-CA)".
        if (language.equals("pt-PT", ignoreCase = true)) {
            language = "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
        } else {
            val displayName = Locale.forLanguageTag(language).getDisplayName(Locale.ENGLISH)
            // A blank display name, or one equal to the tag itself, leaves the raw tag in the
            // prompt.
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
        var response = aiClient.complete(request)
        // The model may wrap the JSON in prose; keep only the outermost object.
        val start = response.indexOf('{')
        val end = response.lastIndexOf('}')
        if (start >= 0 && end > start) {
            response = response.substring(start, end + 1)
        }
        // Text that is not a JSON object throws here. The callers catch it and set SAVE_FAILED.
        val obj = jsonParser.parseToJsonElement(response).jsonObject
        // require throws when summary or cleaned is missing or blank, which also ends in
        // SAVE_FAILED.
        require(!obj["summary"]?.jsonPrimitive?.content.isNullOrBlank())
        require(!obj["cleaned"]?.jsonPrimitive?.content.isNullOrBlank())
        var actionItems: List<String> =
            obj["actionItems"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
        val rawTitle = obj["title"]?.jsonPrimitive?.content ?: ""
        // A blank model title falls back to the title the note already had.
        val title = if (rawTitle.isBlank()) note.title else rawTitle
        val summary = obj["summary"]?.jsonPrimitive?.content ?: ""
        val cleaned = obj["cleaned"]?.jsonPrimitive?.content ?: ""
        if (meeting) {
            val unassigned = LocaleHelper.localizeContext(app).getString(2131755968)
            // Only keep an assignee that exactly matches a typed attendee.
            actionItems = actionItems.map { item ->
                val name = item.substringBefore(':', "").trim()
                // Example: with attendees ["Bob"], "bob: send report" becomes "Bob: send report".
                // An item with no colon has an empty name, so it becomes the unassigned label
                // followed by the whole item.
                val match = note.attendees.firstOrNull { it.equals(name, ignoreCase = true) }
                (match ?: unassigned) + ": " + item.substringAfter(':', item).trim()
            }
        }
        val tags = obj["tags"]?.jsonArray?.map { it.jsonPrimitive.content }
        return note.copy(
            title = title,
            summary = summary,
            cleaned = cleaned,
            actionItems = actionItems,
            tags = tags ?: emptyList(),
            processed = true,
            partial = false,
        )
    }

    /** Watches an active recording: ticks elapsed time, saves drafts and restarts dropped dictation. */
    private suspend fun monitorRecording(sessionId: String, languageTag: String) {
        var lastSaveAt = SystemClock.elapsedRealtime()
        // The loop ends as soon as the session changes or the state leaves RECORDING, e.g. when a
        // stop switches it to PROCESSING.
        while (_activeSessionId.value == sessionId && _state.value == RecordingStatus.RECORDING) {
            delay(1000L)
            val now = SystemClock.elapsedRealtime()
            val elapsed = (now - recordingStartedAt).coerceAtLeast(0L)
            // Whole seconds, truncated: 61,500 ms gives 61.
            _elapsed.value = elapsed / 1000
            // Limit, heat and battery checks only run in meeting mode.
            if (_meetingMinutes.value > 0) {
                val warning = buildWarning(elapsed, _meetingMinutes.value)
                if (warning != null) {
                    stopWithReason(warning)
                    return
                }
            }
            // Drafts are written every 15 s or more, always marked partial.
            if (now - lastSaveAt >= 15000L) {
                try {
                    noteRepository.writeNote(buildFieldNote(sessionId, true))
                } catch (e: Exception) {
                    // Cancellation must propagate so that cancelling saveJob ends this loop
                    // instead of being reported as a save error.
                    if (e is CancellationException) {
                        throw e
                    }
                    _error.value = LocaleHelper.localizeContext(app).getString(2131755906)
                    stopWithReason(LocaleHelper.localizeContext(app).getString(2131755937))
                    return
                }
                lastSaveAt = now
            }
            if (!captureActive) {
                // Plain dictation never restarts after capture drops; a meeting gets up to three
                // restarts before the recording is stopped.
                if (_meetingMinutes.value == 0 || retryAttempts >= 3) {
                    stopWithReason(LocaleHelper.localizeContext(app).getString(2131755962))
                    return
                }
                emitLocalized(app, 2131755961, _warning)
                if (now >= nextRetryAt) {
                    // attempt is the count before this retry, so the waits are 4 s, 6 s and 8 s
                    // for attempts 0, 1 and 2. The 10 s cap is never reached, because retries stop
                    // after three.
                    val attempt = retryAttempts++
                    nextRetryAt = now + minOf((attempt + 2).coerceAtLeast(1) * 2000L, 10000L)
                    startSave(sessionId, languageTag)
                }
            }
        }
    }

    /** Appends a finished dictation line, timestamped in meeting mode. */
    fun addLine(text: String) {
        var line = text
        if (_meetingMinutes.value > 0) {
            // Timestamps are relative to recordingStartedAt.
            line = formatElapsed(SystemClock.elapsedRealtime() - recordingStartedAt) + " " + text
        }
        _transcript.update { it + line }
    }

    /** Starts the draft-saving monitor for the active recording if it is not already running. */
    fun startAutosave() {
        val sessionId = _activeSessionId.value
        if (sessionId != null && _state.value == RecordingStatus.RECORDING) {
            val job = saveJob
            // Only one monitor runs at a time; an active one is left alone.
            if (job == null || !job.isActive) {
                saveJob = scope.launch {
                    // The language is read once per monitor; restarts inside it reuse that tag.
                    monitorRecording(sessionId, settingsStore.settings.first().languageTag)
                }
            }
        }
    }

    fun finishRecording() {
        val sessionId = _activeSessionId.value ?: return
        val previousProcessing = processingJob
        previousProcessing?.cancel()
        val previousSave = saveJob
        previousSave?.cancel()
        saveJob = null
        stopCapture()
        _state.value = RecordingStatus.PROCESSING
        processingJob = scope.launch {
            // Waiting on the cancelled jobs keeps an in-flight draft write from landing after the
            // assembled note.
            previousProcessing?.join()
            previousSave?.join()
            val note = buildFieldNote(sessionId, false)
            try {
                noteRepository.writeNote(assembleNote(note))
                _state.value = RecordingStatus.IDLE
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                _state.value = RecordingStatus.SAVE_FAILED
            }
        }
    }

    /** Returns a warning that should end the recording (hot device, low battery or time limit), or null. */
    private fun buildWarning(elapsed: Long, minutes: Int): String? {
        val device = recorder.session.device.value
        val battery = device?.batteryLevel
        val warn = when {
            ThermalLevelChecks.isSevere(device?.thermalLevel) -> ResourceText(R.string.rec_warn_device_hot)
            // A negative level means unknown and never triggers; 0 to 10 percent does.
            battery != null && battery >= 0 && battery < 11 -> ResourceText(R.string.rec_warn_low_battery)
            // The product is widened to Long; for 90 minutes the limit is 5,400,000 ms.
            elapsed >= minutes * 60000L -> ResourceText(R.string.rec_warn_device_overheat, minutes)
            else -> null
        }
        return warn?.resolveText(LocaleHelper.localizeContext(app))
    }

    private fun stopCapture() {
        levelJob?.cancel()
        levelJob = null
        tickJob?.cancel()
        tickJob = null
        // uploader.stop is only called while capture is active.
        if (captureActive) {
            uploader.stop()
        }
        captureActive = false
        voiceCapture.isPaused = false
        // The recorder is stopped at most once per start.
        if (recorderStarted) {
            recorder.stopRecording()
            recorderStarted = false
        }
    }

    /** Stops the recording and saves the transcript as it is, without AI assembly. */
    fun stopAndSaveRaw() {
        val sessionId = _activeSessionId.value ?: return
        val previousProcessing = processingJob
        previousProcessing?.cancel()
        val previousSave = saveJob
        previousSave?.cancel()
        saveJob = null
        stopCapture()
        // The first stop fixes the end time; later stops keep it.
        if (endedAt == null) {
            endedAt = SystemClock.elapsedRealtime()
        }
        // The note is built before the job starts, so it captures the transcript at the moment of
        // the stop.
        val note = buildFieldNote(sessionId, true)
        _state.value = RecordingStatus.PROCESSING
        processingJob = scope.launch {
            previousProcessing?.join()
            previousSave?.join()
            try {
                noteRepository.writeNote(note)
                _state.value = RecordingStatus.IDLE
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                _state.value = RecordingStatus.SAVE_FAILED
            }
        }
    }

    private fun buildFieldNote(sessionId: String, partial: Boolean): FieldNote {
        val end = endedAt ?: SystemClock.elapsedRealtime()
        // Example: 125,900 ms since start gives 125 s; a clock going backwards gives 0.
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
        val lines = _transcript.value
        val pending = partialLine
        // Measured against now, not endedAt, so a pending line is stamped with the current time.
        val sinceStart = SystemClock.elapsedRealtime() - recordingStartedAt
        val meeting = _meetingMinutes.value > 0
        val partialLabel = LocaleHelper.localizeContext(app).getString(2131755969)
        // The uncommitted partial line is kept, labelled, at the end of the transcript.
        val transcript = (
            lines + if (pending.isBlank()) {
                emptyList()
            } else {
                listOf((if (meeting) formatElapsed(sinceStart) + " " else "") + partialLabel + " " + pending)
            }
            ).joinToString("\n")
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

    /** Starts dictation for the session; returns whether it started. */
    private fun startSave(sessionId: String, languageTag: String): Boolean {
        saveStartedAt = SystemClock.elapsedRealtime()
        captureActive = true
        val started = uploader.start(
            languageTag,
            onPartial = { if (_activeSessionId.value == sessionId) partialLine = it },
            onFinal = {
                if (_activeSessionId.value == sessionId) {
                    partialLine = ""
                    addLine(it)
                }
            },
            onEnd = { if (_activeSessionId.value == sessionId) captureActive = false },
            onError = { if (_activeSessionId.value == sessionId) captureActive = false },
        )
        // On a failed start the monitor sees capture as inactive on its next tick and retries or
        // stops.
        if (!started) {
            captureActive = false
        }
        return started
    }

    /** Ends a running recording for the given reason and assembles the note. */
    fun stopWithReason(reason: String) {
        // A stop is also accepted from SAVE_FAILED, so a failed assembly can be attempted again
        // for the same session.
        if (_state.value == RecordingStatus.RECORDING || _state.value == RecordingStatus.SAVE_FAILED) {
            val sessionId = _activeSessionId.value ?: return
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
            val previousSave = saveJob
            previousSave?.cancel()
            saveJob = null
            _state.value = RecordingStatus.PROCESSING
            if (recorderStarted) {
                recorder.stopRecording()
                recorderStarted = false
            }
            processingJob = scope.launch {
                // When this is called from the monitor loop, saveJob is the caller's own job. It
                // is cancelled here, and assembly waits for that loop to return before building
                // the note.
                previousSave?.join()
                val note = buildFieldNote(sessionId, false)
                try {
                    noteRepository.writeNote(assembleNote(note))
                    _state.value = RecordingStatus.IDLE
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    _state.value = RecordingStatus.SAVE_FAILED
                }
            }
        }
    }
}
