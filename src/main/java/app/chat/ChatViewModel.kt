/*
 * Runs a voice-assistant session on the glasses. It takes spoken or typed questions, photo
 * requests and recording commands, sends each question with the recent conversation to the AI
 * service, streams the reply to the display and the voice output, and stores every turn. The
 * public entry points check the shared state flow, move it out of IDLE and launch their work on
 * the given scope into the single job field, which stopSession cancels. ask handles questions,
 * including photo commands that also carry a question, and handleCommand handles recording,
 * replay, reply and photo commands. The UI reads read-only StateFlows over internal mutable flows,
 * and a bounded deque holds the history sent with each request.
 */
package app.chat

import M1.BelvitoFlowCollector
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.DocumentsContract
import android.util.Base64
import android.app.Application
import ca.weltatec.belvito.R
import ca.weltatec.belvito.ai.ChatMessage
import ca.weltatec.belvito.ai.ContentBlock
import ai.anthropic.AiService
import ai.anthropic.ChatException
import ai.anthropic.Citation
import ai.anthropic.ErrorMapper
import ai.anthropic.MessagesRequest
import app.export.RecordingController
import app.export.RecordingState
import app.glasses.GlassesManager
import app.image.decodeThumbnail
import app.locale2.LocaleHelper
import app.locale2.ResourceText
import app.speech.DictationViewModel
import app.speech.UtteranceFlags
import app.settings.SettingsStore
import app.share.ShareRepository
import app.util.AppTrace
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The collaborators are used this way: repository for the display, photo capture and events;
 * chatClient for listening and voice output; speechRecognizer for reading and updating settings;
 * settingsStore for its history dao; and scope for every coroutine this class launches.
 */
class ChatViewModel(
    internal val app: Application,
    internal val repository: GlassesManager,
    internal val chatClient: DictationViewModel,
    private val chatService: AiService,
    internal val speechRecognizer: SettingsStore,
    internal val settingsStore: ShareRepository,
    internal val scope: CoroutineScope,
) {
    /**
     * Volatile, so a write from one thread is seen by readers on another thread without locking.
     */
    @Volatile
    var stopRequested: Boolean = false

    var lastEventAt: Long = 0L

    /**
     * When null, the recording and replay commands report that they are unavailable, and photo
     * commands always take a new capture.
     */
    var recorder: RecordingController? = null

    /**
     * Holds the coroutine most recently launched by an entry point. Each launch overwrites it,
     * stopSession cancels it and stopAndWait joins it.
     */
    internal var job: Job? = null

    /**
     * A wall-clock time in milliseconds. canListen returns false until System.currentTimeMillis
     * reaches it.
     */
    @Volatile
    var cooldownUntil: Long = 0L

    /**
     * Called by the ReplyToMessage command after the state has returned to IDLE.
     */
    var onDone: (() -> Unit)? = null

    /**
     * The session phase. submitQuestion, lookAndAsk, startListening and showStatus only start work
     * while it is IDLE.
     */
    internal val state = MutableStateFlow(ChatState.IDLE)

    val stateFlow: StateFlow<ChatState> = state.asStateFlow()
    /**
     * Turns shown in the UI. It is only replaced through update or assignment with new lists, so
     * collectors see each change.
     */
    internal val messagesFlow = MutableStateFlow<List<Turn>>(emptyList())

    val messagesState: StateFlow<List<Turn>> = messagesFlow.asStateFlow()
    /**
     * Localized text of the last failure. A non-null value also ends continueConversation before
     * its next listen.
     */
    internal val errorFlow = MutableStateFlow<String?>(null)

    val errorState: StateFlow<String?> = errorFlow.asStateFlow()
    /**
     * True when the last failure looked retryable or server-busy. It is cleared at each new
     * request and whenever settings arrive with web search off.
     */
    internal val busyFlow = MutableStateFlow(false)

    val busyState: StateFlow<Boolean> = busyFlow.asStateFlow()
    /**
     * Non-fatal messages, such as the not-ready notice or a setting that could not be saved.
     */
    internal val noticeFlow = MutableStateFlow<String?>(null)

    val noticeState: StateFlow<String?> = noticeFlow.asStateFlow()
    /**
     * Summary of the latest AI request. It is filled with the HTTP status and speech outcome as
     * the request ends.
     */
    internal val diagnosticsFlow = MutableStateFlow<AiRequestSummary?>(null)

    val diagnosticsState: StateFlow<AiRequestSummary?> = diagnosticsFlow.asStateFlow()

    /**
     * Context sent with each request. An exchange is only added after a non-blank reply, and ask
     * trims the deque to the 12 newest messages, which is six question and answer pairs.
     */
    internal val conversation: ArrayDeque<ChatMessage> = ArrayDeque()
    /**
     * Id for the next Turn. Every added turn takes the current value and increments it. reset does
     * not rewind it, so ids stay unique while this object lives.
     */
    @JvmField internal var messageCounter = 1L
    /**
     * Tag passed with each stored message. reset replaces it, while ask and handleCommand copy it
     * when they start.
     */
    internal var sessionId: String = UUID.randomUUID().toString()

    /**
     * Hooks set by the owner. The entry points check isBlocked before starting and isReady before
     * working, and show a not-ready notice when isReady fails.
     */
    var isBlocked: () -> Boolean = { false }
    var isReady: () -> Boolean = { true }

    init {
        // The glasses' button presses and app-launch command.
        scope.launch { repository.events.collect(BelvitoFlowCollector(5, this@ChatViewModel)) }
        // When the settings arrive with web search off, the busy hint is dropped.
        scope.launch {
            speechRecognizer.settings.collect { settings ->
                if (!settings.webSearchEnabled) {
                    busyFlow.value = false
                }
            }
        }
    }

    // Keeps a hands-free conversation going for at most 25 follow-up turns.
    suspend fun continueConversation() {
        for (turn in 0 until 25) {
            // Settings are read again on every pass, so turning the option off, or an error left
            // by the previous ask, stops the loop before the next listen.
            val settings = speechRecognizer.settings.first()
            if (!settings.keepConversationGoing || errorFlow.value != null || isBlocked() || !isReady()) {
                return
            }
            state.value = ChatState.LISTENING
            repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_listening), "")
            val heard = chatClient.listenOnce(settings.speechLanguage)
            // A null result from listenOnce ends the conversation and clears the partial
            // transcript and the display.
            if (heard == null) {
                chatClient.partialText.value = null
                repository.clearDisplay()
                setIdle()
                return
            }
            // The lowercased, trimmed, accent-stripped text is matched against the dismiss
            // patterns, so a closing phrase ends the loop without asking anything.
            val normalized = IntentMatcher.stripAccents(heard.lowercase(Locale.ROOT).trim())
            if (IntentMatcher.DISMISS_PATTERN.matches(normalized) || IntentMatcher.DISMISS_PATTERN_PT.matches(normalized)) {
                repository.clearDisplay()
                setIdle()
                return
            }
            // A photo is attached only when the setting allows it and the words count as a vision
            // request.
            val withPhoto = settings.autoPhotoOnQuestion && IntentMatcher.isVisionRequest(heard)
            ask(heard, withPhoto, heard)
            // After the reply or save-replay command the hands-free loop stops, even though turns
            // remain.
            if (listOf(ReplyToMessage, SaveReplay).contains(IntentMatcher.parseCommand(heard))) {
                return
            }
        }
    }

    /**
     * Answers one question: it runs plain commands directly, captures and optionally saves a
     * photo, streams the AI reply, updates history and diagnostics, and stores both turns.
     */
    suspend fun ask(question: String, withPhoto: Boolean, displayText: String) {
        AppTrace.mark()
        // The session is captured before any suspension. Turns stored after a reset therefore
        // still go under the session that was active when the question began.
        val session = sessionId
        errorFlow.value = null
        busyFlow.value = false
        noticeFlow.value = null
        // Stopping the current speech first keeps a previous answer from overlapping the new one.
        if (chatClient.voiceStore.speaking.value) {
            chatClient.voiceStore.stopSpeaking()
        }
        val settings = speechRecognizer.settings.first()
        val command = IntentMatcher.parseCommand(question)
        // Commands run directly, except a photo request that also carries a question.
        if (command != null && (command !is TakePhotoAction || !command.alsoAsk)) {
            handleCommand(command, question, false)
            return
        }
        // Reaching this point with a command means a photo command that also asks a question, so
        // the photo is both saved and sent.
        val savePhoto = command != null
        val attachPhoto = withPhoto || savePhoto
        var photo: ByteArray? = null
        if (attachPhoto) {
            state.value = ChatState.LOOKING
            repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_looking), displayText)
            photo = repository.capturePhoto(1024, 80, false)
            // A failed capture takes the repository's error, or a generic message, and abandons
            // the question without adding any turn.
            if (photo == null) {
                errorFlow.value = repository.lastError.value
                    ?: LocaleHelper.localizeContext(app).getString(R.string.chat_photo_failed)
                repository.clearDisplay()
                setIdle()
                return
            }
        }
        if (savePhoto && photo != null) {
            // The US locale keeps the timestamp digits ASCII whatever the device language is.
            val fileName = "Belvito-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".jpg"
            saveToFolder(app, settings.saveFolderUri, "image/jpeg", fileName) { it.write(photo) }
        }
        // The 320 thumbnail goes only to the UI turn and storage. The full JPEG goes to the
        // request.
        val thumbnail = if (photo != null) decodeThumbnail(320, photo) else null
        messagesFlow.update { it + Turn(messageCounter++, "user", displayText, thumbnail) }
        saveMessage(session, "user", displayText, thumbnail)

        state.value = ChatState.THINKING
        repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_thinking), displayText)
        // NO_WRAP keeps the Base64 image on a single line with no line breaks.
        val message = ChatMessage.user(question, photo?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
        val today = LocalDate.now().toString()
        // Builds the language phrase for the prompt. pt-PT gets an explicit European wording.
        // Other tags are expanded with their English display name, so "de-AT" becomes "German
        // (Austria) (de-AT), with that region's spelling and words". The bare tag is kept when the
        // display name is blank or equals the tag.
        var replyLanguage = settings.voiceLanguage
        if (replyLanguage.equals("pt-PT", ignoreCase = true)) {
            replyLanguage = "European Portuguese as spoken in Portugal (pt-PT), not Brazilian Portuguese"
        } else {
            val displayName = Locale.forLanguageTag(replyLanguage).getDisplayName(Locale.ENGLISH)
            if (displayName.isNotBlank() && !displayName.equals(replyLanguage, ignoreCase = true)) {
                replyLanguage = "$displayName ($replyLanguage), with that region's spelling and words"
            }
        }
        // The date comes from the device clock. trimIndent removes the common leading whitespace
        // of the literal.
        val systemPrompt = ("\n        You are Belvito, a voice assistant running on smart glasses. Today's date is " +
            today +
            ". The user talks\n        to you hands-free and hears your reply read aloud, so answer in plain spoken sentences: no markdown,\n        no lists, no headings, no emoji, no URLs or citation markers read aloud. Be concise (one to three\n        sentences unless asked for detail). If a photo is attached it is the user's current point of view;\n        describe or answer about what is actually visible. If you cannot tell something from the image, say so\n        briefly. When a question depends on current information (news, weather, prices, scores, schedules,\n        opening hours, anything recent) and you have a web search tool, use it to get it right, then answer in\n        a spoken sentence without reading out links. If you do not have a web search tool, never guess or make\n        up current facts: say plainly that you can't check live information right now, share only what you\n        reliably know with how old it might be, and suggest turning on web search in Settings. Reply in\n        " +
            replyLanguage +
            ", unless the user clearly speaks another language.\n    ").trimIndent()
        // The new message is appended only to this request's list. The conversation itself grows
        // only after a successful reply.
        val messages = conversation.toList() + message
        // The country is sent only when it is two uppercase letters. An empty region becomes null,
        // and so does a numeric one like "419".
        val country = Locale.getDefault().country
        val request = MessagesRequest(
            settings.model,
            3000,
            systemPrompt,
            messages,
            webSearch = settings.webSearchEnabled,
            userCountry = if (Regex("^[A-Z]{2}$").matches(country)) country else null,
            userTimezone = TimeZone.getDefault().id,
        )
        // The reply id is reserved before streaming, and an empty turn marked as streaming is
        // added under it, so the streaming and error paths can find that turn by id.
        val replyId = messageCounter
        messageCounter = replyId + 1L
        messagesFlow.update { it + Turn(replyId, "assistant", "", streaming = true) }
        val reply = StringBuilder()
        val startedAt = SystemClock.elapsedRealtime()
        // Starts the diagnostics with no status yet and a speech outcome of "not requested". The
        // catch block and the final speech outcome then update it.
        diagnosticsFlow.value = AiRequestSummary(settings.aiProvider, request.model, null, null, 0, "not requested")
        // Fresh flags per answer make the outcome read later describe only this reply.
        chatClient.voiceStore.flags = UtteranceFlags()
        try {
            val response = chatService.streamEvents(request)
            response.collect(EventCollector(this, displayText, reply, replyId, startedAt))
            // Speaks any text still held in the buffer once the stream has ended.
            chatClient.voiceStore.flushBuffer()
            if (reply.isNotBlank()) {
                // The image is not kept in history, so a text marker records that a photo was part
                // of the question.
                conversation.addLast(ChatMessage.user(if (attachPhoto) "[photo attached] $question" else question, null))
                conversation.addLast(ChatMessage("assistant", listOf(ContentBlock.Text(reply.toString()))))
            }
            while (conversation.size > 12) {
                conversation.removeFirst()
            }
            repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_answer), reply.toString())
            messagesFlow.update { turns ->
                turns.map { if (it.id == replyId) it.copy(streaming = false) else it }
            }
            // Waits for the speech to finish before reading its outcome.
            chatClient.waitForEngine()
            val speechStatus = chatClient.voiceStore.flags.outcome()
            diagnosticsFlow.update { it?.copy(ttsOutcome = speechStatus) }
            // hasSpokenAnswer is written once, after the first non-blank reply whose speech
            // completed. A failed save shows a notice, while a cancellation is rethrown.
            if (!settings.hasSpokenAnswer) {
                if (reply.isNotBlank() && listOf("completed", "completed with phone fallback").contains(speechStatus)) {
                    try {
                        speechRecognizer.update { it.copy(hasSpokenAnswer = true) }
                    } catch (e: Exception) {
                        if (e is CancellationException) {
                            throw e
                        }
                        noticeFlow.value = LocaleHelper.localizeContext(app).getString(R.string.chat_setting_not_saved)
                    }
                }
            }
        } catch (e: Throwable) {
            // On failure, the diagnostics take a positive status code from a ChatException, or
            // keep the earlier one. A cancellation is recorded as "cancelled".
            diagnosticsFlow.update { current ->
                current?.let {
                    val apiError = e as? ChatException
                    val statusCode = if (apiError != null) {
                        apiError.statusCode.takeIf { code -> code > 0 } ?: it.httpStatus
                    } else {
                        it.httpStatus
                    }
                    val speechStatus = if (e is CancellationException) "cancelled" else chatClient.voiceStore.flags.outcome()
                    it.copy(httpStatus = statusCode, ttsOutcome = speechStatus)
                }
            }
            // A cancellation is rethrown after the diagnostics update, so no error text or spoken
            // failure follows it.
            if (e is CancellationException) {
                throw e
            }
            // Busy means a ChatException whose status is in ErrorMapper.retryableCodes, or one
            // whose UI text is the server-busy resource.
            busyFlow.value = (e is ChatException && ErrorMapper.retryableCodes.contains(e.statusCode)) ||
                ((e as? ChatException)?.uiText as? ResourceText)?.resId == R.string.chat_ai_server_busy
            val provider = diagnosticsFlow.value?.provider ?: settings.aiProvider
            errorFlow.value = ErrorMapper.toUiError(e, provider).resolveText(LocaleHelper.localizeContext(app))
            // Removes the placeholder reply turn only if it stayed blank. Any partial text is
            // kept.
            messagesFlow.update { turns -> turns.filter { it.id != replyId || it.text.isNotBlank() } }
            // The failure line is spoken in the voice language, which can differ from the app
            // language used for errorFlow.
            chatClient.voiceStore.speak(
                LocaleHelper.createLocaleContext(app, settings.voiceLanguage).getString(R.string.chat_answer_failed_spoken),
                false,
            )
        } finally {
            // Prefers the text held in the reply turn and falls back to the buffer. Because
            // saveMessage is NonCancellable, this store also completes during cancellation.
            val text = messagesFlow.value.firstOrNull { it.id == replyId }?.text ?: reply.toString()
            if (reply.isNotBlank()) {
                saveMessage(session, "assistant", text, null)
            }
        }
        // Reached only when no exception escapes. On cancellation, stopSession sets IDLE itself.
        setIdle()
    }

    /**
     * Runs a command from an event. The label becomes the user turn's text, and any event not
     * listed is handled as taking a photo.
     */
    fun showStatus(event: VoiceCommand): Unit {
        if (state.value != ChatState.IDLE || isBlocked()) {
            return
        }
        if (!isReady()) {
            noticeFlow.value = LocaleHelper.localizeContext(app).getString(R.string.chat_not_ready)
            return
        }
        val context = LocaleHelper.localizeContext(app)
        val label = context.getString(
            when (event) {
                StartRecording -> R.string.chat_command_start_recording
                StopRecording -> R.string.chat_command_stop_recording
                ReplyToMessage -> R.string.chat_command_reply
                SaveReplay -> R.string.chat_command_save_replay
                else -> R.string.chat_command_take_photo
            }
        )
        state.value = ChatState.THINKING
        errorFlow.value = null
        busyFlow.value = false
        noticeFlow.value = null
        // Runs with quiet false, so the result is spoken and not just shown briefly.
        job = scope.launch {
            handleCommand(event, label, false)
        }
    }

    /**
     * Typed question: blank text is ignored and no photo is attached.
     */
    fun submitQuestion(question: String): Unit {
        if (state.value == ChatState.IDLE && !isBlocked() && question.isNotBlank()) {
            if (!isReady()) {
                noticeFlow.value = LocaleHelper.localizeContext(app).getString(R.string.chat_not_ready)
                return
            }
            state.value = ChatState.THINKING
            job = scope.launch {
                ask(question, false, question)
            }
        }
    }

    /**
     * Runs a command quietly. Unlike the other entry points it does not check IDLE, isBlocked or
     * isReady before starting.
     */
    fun resumeWith(migration: VoiceCommand, text: String): Unit {
        state.value = ChatState.THINKING
        errorFlow.value = null
        busyFlow.value = false
        noticeFlow.value = null
        if (chatClient.voiceStore.speaking.value) {
            chatClient.voiceStore.stopSpeaking()
        }
        job = scope.launch {
            handleCommand(migration, text, true)
        }
    }

    /**
     * Cancels the running job and silences the voice output. It also clears every streaming mark,
     * so no turn stays marked as in progress after a cancel.
     */
    fun stopSession(): Unit {
        job?.cancel()
        chatClient.voiceStore.stopSpeaking()
        chatClient.voiceStore.queue.stop()
        messagesFlow.update { turns ->
            turns.map { if (it.streaming) it.copy(streaming = false) else it }
        }
        setIdle()
    }

    /**
     * Besides stopping, it drops the history and starts a new session id. Turn ids keep counting.
     */
    fun reset(): Unit {
        stopSession()
        conversation.clear()
        messagesFlow.value = emptyList()
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Ends the session, waits for the previous job to finish and then deletes stored history: all
     * of it when timeoutMs is null, otherwise through deleteBefore with that value.
     */
    suspend fun stopAndWait(timeoutMs: Long?): Unit {
        val previous = job
        reset()
        // reset left the state IDLE. Setting THINKING again makes the entry points refuse new work
        // while the join and delete run.
        state.value = ChatState.THINKING
        try {
            previous?.join()
            state.value = ChatState.THINKING
            if (timeoutMs == null) {
                settingsStore.historyDao.deleteAll()
            } else {
                settingsStore.historyDao.deleteBefore(timeoutMs)
            }
        } finally {
            // IDLE is restored even if the join or the delete throws.
            setIdle()
        }
    }

    fun setIdle(): Unit {
        state.value = ChatState.IDLE
    }

    /**
     * Carries out a command, then records a user turn and a reply turn and shows the reply. When
     * quiet, the reply stays on the display briefly; otherwise it is spoken. The replay and reply
     * commands return early without adding turns.
     */
    suspend fun handleCommand(event: VoiceCommand, text: String, quiet: Boolean) {
        val output = chatClient.voiceStore
        val session = sessionId
        // A local copy lets the null checks smart-cast and keeps one instance for the whole
        // command.
        val recorder = this.recorder
        var thumbnail: Bitmap? = null
        state.value = ChatState.THINKING
        val settings = speechRecognizer.settings.first()
        // Spoken replies use a context in the voice language, while the status lines on the
        // display use the app's localized context.
        val context = LocaleHelper.createLocaleContext(app, settings.voiceLanguage)
        val language = settings.speechLanguage
        val folderUri = settings.saveFolderUri
        // Readable name of the save folder, taken from its tree document id.
        val folderLabel = if (folderUri.isBlank()) {
            context.getString(R.string.chat_folder_default)
        } else {
            // getTreeDocumentId throws for a URI that is not a tree, and that falls back to the
            // default name. For example "primary:Pictures/Belvito" gives "Belvito".
            val documentId = runCatching { DocumentsContract.getTreeDocumentId(Uri.parse(folderUri)) }.getOrNull() ?: ""
            var folderName = documentId.substringAfter(':').substringAfterLast('/')
            if (folderName.isBlank()) {
                folderName = context.getString(R.string.chat_folder_unnamed)
            }
            context.getString(R.string.chat_folder_named, folderName)
        }
        val reply: String = when (event) {
            SaveReplay -> {
                // When startReplay returns false, the recorder's own status message is spoken if
                // it has one, otherwise the unavailable text.
                val active = recorder != null && recorder.startReplay()
                if (!quiet) {
                    val status = if (active) {
                        context.getString(R.string.chat_replay_saving)
                    } else if (recorder != null) {
                        recorder.statusMessage?.let { context.getString(it) } ?: context.getString(R.string.chat_replay_unavailable)
                    } else {
                        context.getString(R.string.chat_replay_unavailable)
                    }
                    output.speak(status, false)
                    chatClient.waitForEngine()
                }
                setIdle()
                return
            }

            ReplyToMessage -> {
                setIdle()
                onDone?.invoke()
                return
            }

            // The stop-hint wording is used only when the speech language is English or
            // Portuguese. For example, "pt-BR" gives language "pt".
            StartRecording -> if (recorder == null) {
                context.getString(R.string.chat_recording_unavailable)
            } else if (recorder.state.value != RecordingState.IDLE) {
                context.getString(
                    if (quiet) {
                        R.string.chat_already_recording_short
                    } else if (listOf("en", "pt").contains(Locale.forLanguageTag(language).language)) {
                        R.string.chat_already_recording_stop_hint
                    } else {
                        R.string.chat_already_recording
                    }
                )
            } else {
                recorder.start()
                if (quiet) {
                    context.getString(R.string.chat_recording_started_short)
                } else {
                    context.getString(
                        if (listOf("en", "pt").contains(Locale.forLanguageTag(language).language)) R.string.chat_recording_started_stop_hint else R.string.chat_recording_started_in,
                        folderLabel,
                    )
                }
            }

            // Stopping applies only in the RECORDING state. Any other state, or no recorder,
            // reports that nothing is recording.
            StopRecording -> if (recorder != null && recorder.state.value == RecordingState.RECORDING) {
                recorder.stop()
                if (quiet) context.getString(R.string.chat_recording_saved_short) else context.getString(R.string.chat_recording_saved_in, folderLabel)
            } else {
                context.getString(R.string.chat_not_recording)
            }

            else -> {
                // This branch handles every other command, including TakePhotoAction.
                state.value = ChatState.LOOKING
                repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_taking_photo), text)
                // While a recording runs, the frame comes from the recording instead of a new capture.
                val photo = if (recorder != null && recorder.state.value == RecordingState.RECORDING) {
                    repository.captureFrame(2048, 92)
                } else {
                    repository.capturePhoto(2048, 92, false)
                }
                // A failed capture still produces spoken text and the two turns, and also sets the
                // error flow.
                if (photo == null) {
                    errorFlow.value = repository.lastError.value
                        ?: LocaleHelper.localizeContext(app).getString(R.string.chat_photo_failed)
                    context.getString(R.string.chat_photo_failed_spoken)
                } else {
                    thumbnail = decodeThumbnail(320, photo)
                    val fileName = "Belvito-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".jpg"
                    // The saved result chooses between the saved-in-folder text and the not-saved
                    // text.
                    val saved = saveToFolder(app, folderUri, "image/jpeg", fileName) { it.write(photo) }
                    if (saved) {
                        if (!quiet) context.getString(R.string.chat_photo_saved_in, folderLabel) else context.getString(R.string.chat_photo_saved_short)
                    } else {
                        context.getString(R.string.chat_photo_not_saved)
                    }
                }
            }
        }
        // Both turns are added in one update, so the user and reply turns get consecutive ids.
        messagesFlow.update {
            it + Turn(messageCounter++, "user", text, thumbnail) + Turn(messageCounter++, "assistant", reply)
        }
        saveMessage(session, "user", text, thumbnail)
        saveMessage(session, "assistant", reply, null)
        repository.showText(LocaleHelper.localizeContext(app).getString(R.string.chat_status_answer), reply)
        // Quiet mode shows the reply for 1200 ms without speaking it. Otherwise the state moves to
        // SPEAKING and waits for the speech to end.
        if (quiet) {
            delay(1200L)
        } else {
            state.value = ChatState.SPEAKING
            output.speak(reply, true)
            chatClient.waitForEngine()
        }
        repository.clearDisplay()
        setIdle()
    }

    /** One source line under an answer: its title and address, or the address when it has no other title. */
    fun formatCitation(citation: Citation): String =
        if (citation.title == citation.url) citation.url else "${citation.title} (${citation.url})"

    // Stored even when the calling coroutine is being cancelled.
    suspend fun saveMessage(sessionId: String, role: String, text: String, image: Bitmap?) {
        // ask calls this from its finally block, where the coroutine may already be cancelled.
        withContext(NonCancellable) {
            sendPhoto(this@ChatViewModel, sessionId, role, text, image)
        }
    }

    /**
     * Always attaches a photo, and the prompt is also the text shown for the user turn.
     */
    fun lookAndAsk(prompt: String): Unit {
        if (state.value == ChatState.IDLE && !isBlocked()) {
            if (!isReady()) {
                noticeFlow.value = LocaleHelper.localizeContext(app).getString(R.string.chat_not_ready)
                return
            }
            state.value = ChatState.LOOKING
            job = scope.launch {
                ask(prompt, true, prompt)
            }
        }
    }

    fun startListening(): Unit {
        if (state.value == ChatState.IDLE && !isBlocked()) {
            if (!isReady()) {
                noticeFlow.value = LocaleHelper.localizeContext(app).getString(R.string.chat_not_ready)
                return
            }
            // LISTENING is set before launching, so a second call sees a non-IDLE state and
            // returns.
            state.value = ChatState.LISTENING
            errorFlow.value = null
            busyFlow.value = false
            noticeFlow.value = null
            // Listens, shows why nothing was heard, asks, then the hands-free follow-ups (none after
            // the reply and replay commands).
            job = scope.launch { scanAndAsk(this@ChatViewModel) }
        }
    }

    /**
     * True only when idle, not blocked, ready and past the cooldown. During a recording, listening
     * is also allowed only while the recorder reports recordingActive and is in the RECORDING
     * state.
     */
    fun canListen(): Boolean {
        if (state.value == ChatState.IDLE && !isBlocked() && isReady() &&
            System.currentTimeMillis() >= cooldownUntil
        ) {
            // With no recorder, the recording state counts as IDLE, and the recording checks are
            // skipped.
            val recording = recorder?.state?.value ?: RecordingState.IDLE
            if (recording != RecordingState.IDLE) {
                val current = recorder ?: return false
                // While recording, listening is only allowed with voice control of the recording.
                if (!current.recordingActive.value) {
                    return false
                }
                if (recorder?.state?.value != RecordingState.RECORDING) {
                    return false
                }
            }
            return true
        }
        return false
    }

    companion object
}
