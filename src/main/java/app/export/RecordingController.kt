package app.export

import ai.anthropic.AiService
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import ai.anthropic.ProviderKeyLookup
import android.app.Application
import android.os.BatteryManager
import android.os.SystemClock
import android.text.format.DateUtils
import android.util.Base64
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import ca.weltatec.belvito.ai.ContentBlock
import ca.weltatec.belvito.ai.ImageSource
import ca.weltatec.belvito.features.record.Chapter
import ca.weltatec.belvito.features.record.Recording
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.types.Device
import app.glasses.GlassesManager
import app.glasses.ThermalLevelChecks
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.billing2.LicenseStateHolder
import app.locale2.ResourceText
import app.locale2.TextResource
import app.settings.SettingsStore
import app.settings.UserSettings
import app.ui.content.StringResources
import media.MediaImageSaver

/** Owns MP4 recording, clip replay, chapter summaries and the local recordings library. */
class RecordingController(
    @JvmField val app: Application,
    @JvmField val glasses: GlassesManager,
    private val aiClient: AiService,
    @JvmField val settingsRepository: SettingsStore,
    private val featureFlags: LicenseStateHolder,
    @JvmField val scope: CoroutineScope,
) {
    internal val frameBuffer = HevcSurfaceDecoder()

    @JvmField val stateFlow = MutableStateFlow(RecordingState.IDLE)
    val state: StateFlow<RecordingState> = stateFlow.asStateFlow()
    @JvmField val elapsedFlow = MutableStateFlow(0)
    val elapsedSec: StateFlow<Int> = elapsedFlow.asStateFlow()
    @JvmField val errorFlow = MutableStateFlow<String?>(null)

    /** A localized failure message shown by the recorder's error view; cleared on start. */
    val error: StateFlow<String?> = errorFlow.asStateFlow()
    private var errorMessageRes: Int? = null

    /** Why the last [startReplay] was refused, as a string id; null after one that started. */
    val statusMessage: Int? get() = errorMessageRes

    /** Permission check supplied by the app layer. If it returns false, [start] refuses to open the camera. */
    @JvmField
    var permissionCheck: () -> Boolean = { false }

    @JvmField val recordingActive = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = recordingActive.asStateFlow()

    @JvmField val replayInProgress = MutableStateFlow(false)

    @JvmField val frameCount = MutableStateFlow(0)

    @JvmField val statusFlow = MutableStateFlow("")
    val recordingStatus: StateFlow<String> = statusFlow.asStateFlow()

    @JvmField val replayBuffer = RollingStreamBuffer()

    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * This must stay above recordingsFlow, because loadRecordings() runs during construction and
     * reads recordingsDir and json.
     */
    @JvmField val recordingsDir = File(app.filesDir, "recordings").apply { mkdirs() }

    @JvmField val recordingsFlow = MutableStateFlow(loadRecordings())
    val recordings: StateFlow<List<Recording>> = recordingsFlow.asStateFlow()

    @JvmField var processor: Mp4Writer? = null

    internal var outputFile: File? = null

    internal var startTimeMs: Long = 0L

    /** Set at start when the recording gets AI chapters from sampled frames. */
    internal var armed: Boolean = false

    internal var saveJob: Job? = null

    internal var replayIndex: Int = 0

    internal val jobs = ArrayList<Job>()

    internal var lastSummary: String = ""

    /** Sampled frames as (timestamp in seconds, file name) pairs, used for the chapter summary. */
    internal val frameSnapshots = ArrayList<Pair<Int, String>>()

    // region Public API

    /** Capture settings for the camera stream; without the feature flag, quality and length are capped. */
    fun captureConfig(s: UserSettings): EffectiveSettings {
        val frameRate = s.recordFps
        val quality = s.recordQuality
        if (featureFlags.state.value) {
            // A licensed capture keeps the audio setting and has no limit (null). Both paths cap
            // the frame rate at 30.
            return EffectiveSettings(quality.uppercase(Locale.ROOT), min(frameRate, 30), s.recordAiChapters, null)
        }
        // videoQuality() maps any unrecognized name to HIGH, so an unknown setting is also capped
        // to MEDIUM here.
        val cappedQuality =
            if (videoQuality(quality) == VideoQuality.HIGH) {
                "MEDIUM"
            } else {
                quality.uppercase(Locale.ROOT)
            }
        return EffectiveSettings(cappedQuality, min(frameRate, 30), false, 300)
    }

    /** Returns a warning for overheating, low battery or a reached time limit, or null if there is none. */
    fun warningMessage(elapsedSec: Int, limitMinutes: Int): String? {
        val device: Device? = glasses.deviceFlow.value
        val phoneBattery =
            app.getSystemService(BatteryManager::class.java)!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val glassesBattery = device?.batteryLevel
        val message: TextResource? =
            if (ThermalLevelChecks.isSevere(device?.thermalLevel)) {
                ResourceText(2131756200)
            } else if (glassesBattery != null && glassesBattery >= 0 && glassesBattery < 16) {
                ResourceText(2131756197)
            } else if (phoneBattery >= 0 && phoneBattery < 16) {
                ResourceText(2131756199)
            } else if (elapsedSec >= limitMinutes * 60) {
                ResourceText(2131756191, limitMinutes)
            } else {
                null
            }
        return message?.resolveText(StringResources.context(app))
    }

    /** Starts a recording once the camera permission has been granted. */
    fun start() {
        if (stateFlow.value != RecordingState.IDLE) return // re-entrancy guard
        if (!permissionCheck()) {
            errorFlow.value = StringResources.context(app).getString(2131756219)
            return
        }
        // STARTING is set before the coroutine launches, so a second start() call returns at the
        // guard above.
        stateFlow.value = RecordingState.STARTING
        errorFlow.value = null
        scope.launch { RecordingController2(this@RecordingController).run() }
    }

    /** Ends an armed recording or the active one. */
    fun stop() {
        // An armed recording always goes through cancel(). Only a RECORDING state without the
        // armed flag launches stopInternal(). FINISHING is set first, so a repeated stop() does
        // nothing.
        when {
            recordingActive.value -> cancel()
            stateFlow.value == RecordingState.RECORDING -> {
                stateFlow.value = RecordingState.FINISHING
                scope.launch { stopAndSave() }
            }
        }
    }

    /** Tears down an armed recording. */
    fun cancel() {
        // When nothing is armed, this call has no effect.
        if (recordingActive.value) {
            stateFlow.value = RecordingState.FINISHING
            statusFlow.value = StringResources.context(app).getString(2131756202)
            saveJob?.cancel()
        }
    }

    /**
     * Saves the rolling replay window as a separate MP4. Non-reentrant: a second call while one replay is
     * still in flight is refused.
     */
    fun startReplay(): Boolean {
        // Cleared on entry, so a code from an earlier failed call doesn't outlive a successful
        // one.
        errorMessageRes = null
        // All three conditions must hold: armed, in RECORDING, and the feature flag on. If any
        // fails, the call falls through to the generic error below.
        if (recordingActive.value && stateFlow.value == RecordingState.RECORDING && featureFlags.state.value) {
            if (replayInProgress.value) {
                errorMessageRes = 2131756152
                errorFlow.value = StringResources.context(app).getString(2131756152)
                return false
            }
            // Atomically snapshot the rolling window.
            val snapshot =
                synchronized(replayBuffer) {
                    val config = replayBuffer.codecConfig
                    // A snapshot needs both a codec config and at least one video sample.
                    // Otherwise it is null and the call reports an error. The lists are copied
                    // inside the lock, so later appends don't change the snapshot.
                    if (config != null && replayBuffer.videoFrames.isNotEmpty()) {
                        // Audio captured after the last video sample is dropped, so the clip's
                        // audio never runs past its video.
                        val lastVideoNanos = replayBuffer.videoFrames.last().capturedNanos
                        RecordingSnapshot(
                            config,
                            replayBuffer.videoFrames.toList(),
                            replayBuffer.audioSamples.filter { it.capturedNanos <= lastVideoNanos },
                        )
                    } else {
                        null
                    }
                }
            // duration() is treated as microseconds here (seconds = duration / 1_000_000), so a
            // window shorter than 0.5 s is refused. For example, 2_700_000 shows as "2" seconds in
            // the status because the division truncates.
            if (snapshot != null && snapshot.duration() >= 500_000L) {
                replayInProgress.value = true
                // Read before the launch, so the coroutine uses the index as it was at call time.
                val index = replayIndex
                val wallTimeMs = System.currentTimeMillis()
                // elapsedRealtime() is appended, so two replays started within the same second
                // still get distinct ids.
                val replayId = "${timestampFormat.format(Date(wallTimeMs))}-replay-${SystemClock.elapsedRealtime()}"
                // This is the wall-clock time of the newest video sample: now minus how long ago
                // it was captured. If that sample was 250 ms ago and the wall time is 10_000, the
                // result is 9_750. It only holds if capturedNanos uses the System.nanoTime clock.
                val replayStartWallMs =
                    wallTimeMs - (System.nanoTime() - snapshot.video.last().capturedNanos) / 1_000_000L
                val seconds = snapshot.duration() / 1_000_000L
                statusFlow.value =
                    StringResources.context(app)
                        .resources
                        .getQuantityString(R.plurals.recording_replay_status, seconds.toInt(), seconds)
                scope.launch { SaveRecordingJob(this@RecordingController, replayId, replayStartWallMs, snapshot, index).run() }
                return true
            }
            errorMessageRes = 2131756223
            errorFlow.value = StringResources.context(app).getString(2131756223)
            return false
        }
        errorMessageRes = 2131756214
        errorFlow.value = StringResources.context(app).getString(2131756214)
        return false
    }

    // endregion

    // .. Summarize (platform AI integration) .........................................................

    /**
     * Asks the active AI provider for a chapter breakdown from up to 16 sampled frames. Returns the updated
     * recording (title, summary, chapters). Any failure yields a fallback title and an error message instead of
     * throwing.
     */
    suspend fun summarize(recording: Recording, framesDir: File): Recording {
        val settings = settingsRepository.settings.first()
        // The list is copied under the lock, so frames appended during the AI call don't affect
        // iteration.
        val samp = synchronized(frameSnapshots) { frameSnapshots.toList() }
        // With no sampled frames, the AI call is skipped and the recording gets a dated title and
        // processed = true.
        if (samp.isEmpty()) {
            val title =
                StringResources.context(app)
                    .getString(
                        2131756184,
                        DateUtils.formatDateTime(
                            StringResources.context(app),
                            recording.createdAt,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH,
                        ),
                    )
            return recording.copy(title = title, processed = true)
        }

        // Subsample down to <= 16 evenly spaced frames.
        val step = max(1, (samp.size + 15) / 16)
        // With 40 samples, step is 3, which keeps 14 frames spread up to the last one, so
        // take(16) drops nothing. With 10 samples, step is 1 and all 10 are kept.
        val sampled = samp.filterIndexed { index, _ -> index % step == 0 }.take(16)

        val parts =
            buildList<ContentBlock> {
                for ((second, name) in sampled) {
                    val bytes = withContext(Dispatchers.IO) { File(framesDir, name).readBytes() }
                    add(ContentBlock.Text("t=${second}s"))
                    val imageBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
                    add(ContentBlock.Image(ImageSource(imageBase64)))
                }
                add(ContentBlock.Text("Total duration: ${recording.durationSec}s. Produce the chapter JSON."))
            }

        return try {
            val model = settings.resolveModel(ProviderKeyLookup.CHAPTERS)
            var language = settings.voiceLanguage
            // Any other tag gets its English display name, e.g. "fr-CA" becomes "French (Canada)
            // (fr-CA), …". A tag whose display name is blank or equal to the tag is passed through
            // unchanged.
            if (language.equals("pt-PT", ignoreCase = true)) {
                language = "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
            } else {
                val displayName = Locale.forLanguageTag(language).getDisplayName(Locale.ENGLISH)
                if (!displayName.isBlank() && !displayName.equals(language, ignoreCase = true)) {
                    language = "$displayName ($language), with that region's spelling and words"
                }
            }
            val output = """
        You are given a sequence of still frames sampled from a point-of-view video, in order, each labelled
        with its timestamp in seconds, plus an optional transcript of what was said. Produce chapters for the
        video. Return ONLY JSON: {"title": string, "summary": string, "chapters": [{"startSec": number,
        "title": string, "description": string}]}. Merge consecutive frames that show the same activity into
        one chapter. Write in $language.
    """.trimIndent()
            val request =
                MessagesRequest(
                    model = model,
                    maxTokens = 1500,
                    system = output,
                    messages = listOf(ChatMessage("user", parts)),
                )
            val responsePayload = aiClient.completeChat(request)

            // The model may wrap the JSON in prose; keep only the outermost object.
            val payload =
                json.parseToJsonElement(
                    responsePayload.substring(responsePayload.indexOf('{'), responsePayload.lastIndexOf('}') + 1),
                ).jsonObject
            val title = payload["title"]?.jsonPrimitive?.contentOrNull ?: ""
            val summary = payload["summary"]?.jsonPrimitive?.contentOrNull ?: ""
            val chapters =
                payload["chapters"]?.jsonArray?.map { element ->
                    val chapter = element.jsonObject
                    // The value is read as text and then as a double, so both 12.7 and "12" become
                    // 12. A missing or non-numeric value becomes 0.
                    val startSec =
                        chapter["startSec"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.toInt() ?: 0
                    val chapterTitle = chapter["title"]?.jsonPrimitive?.contentOrNull ?: ""
                    val description = chapter["description"]?.jsonPrimitive?.contentOrNull ?: ""
                    Chapter(startSec, chapterTitle, description)
                }

            recording.copy(
                title = title,
                summary = summary,
                chapters = chapters ?: emptyList(),
                processed = true,
            )
        } catch (error: Throwable) {
            // Coroutine cancellation is rethrown instead of being turned into a fallback result.
            if (error is CancellationException) throw error
            val ui = ErrorMapper.toUiError(error, settings.aiProvider).resolveText(StringResources.context(app))
            errorFlow.value = StringResources.context(app).getString(2131756187, ui)
            val title =
                StringResources.context(app)
                    .getString(
                        2131756184,
                        DateUtils.formatDateTime(
                            StringResources.context(app),
                            recording.createdAt,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH,
                        ),
                    )
            // Unlike the no-frames path, a failure leaves processed = false.
            recording.copy(title = title, processed = false)
        }
    }

    // .. Local video library .........................................................................

    /** Writes the recording's metadata next to its video and refreshes the library. */
    internal suspend fun persist(recording: Recording) {
        withContext(Dispatchers.IO) {
            val dir = File(recordingsDir, recording.id).apply { mkdirs() }
            File(dir, "recording.json").writeText(json.encodeToString(Recording.serializer(), recording))
            // The whole library is re-read from disk after each write, on the IO dispatcher.
            recordingsFlow.value = loadRecordings()
        }
    }

    /** Reads every recording whose metadata parses and whose video file is present and non-empty. */
    fun loadRecordings(): List<Recording> {
        // An unreadable or non-directory recordings folder yields an empty list.
        val dirs = recordingsDir.listFiles() ?: return emptyList()
        val list = ArrayList<Recording>()
        for (dir in dirs) {
            val metaFile = File(dir, "recording.json")
            val recording =
                if (metaFile.isFile) {
                    // Unparseable metadata skips that recording instead of failing the whole load.
                    runCatching {
                        val parsed = json.decodeFromString(Recording.serializer(), metaFile.readText())
                        val video = File(dir, parsed.fileName)
                        // A missing or empty video hides the recording. sizeBytes is always
                        // refreshed from the file on disk.
                        val valid = if (!video.isFile || video.length() <= 0L) null else parsed
                        valid?.copy(sizeBytes = video.length())
                    }.getOrNull()
                } else {
                    null
                }
            if (recording != null) list.add(recording)
        }
        // Newest first.
        return list.sortedWith(compareByDescending { it.createdAt })
    }

    /** Deletes the recording's folder (video, frames and metadata) and refreshes the library. */
    suspend fun delete(recording: Recording) {
        withContext(Dispatchers.IO) { File(recordingsDir, recording.id).deleteRecursively() }
        recordingsFlow.value = loadRecordings()
    }

    /** Saves the MP4 to the shared media library through the media-save helper. */
    suspend fun saveVideo(recording: Recording) =
        withContext(Dispatchers.IO) {
            val saveFolder = settingsRepository.settings.first().saveFolderUri
            val file = File(File(recordingsDir, recording.id), recording.fileName)
            val fileName = "Belvito-${recording.id}.mp4"
            MediaImageSaver.save(
                app,
                saveFolder,
                "video/mp4",
                fileName,
                { output -> file.inputStream().use { it.copyTo(output) } },
                true,
            )
        }

    // endregion

    companion object {
        @JvmField
        val timestampFormat = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)

        @JvmStatic
        fun videoQuality(name: String): VideoQuality =
            when (name.uppercase(Locale.ROOT)) {
                "LOW" -> VideoQuality.LOW
                "MEDIUM" -> VideoQuality.MEDIUM
                else -> VideoQuality.HIGH
            }
    }
}
