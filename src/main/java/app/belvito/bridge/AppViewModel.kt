package app.belvito.bridge

import ai.anthropic.AiService
import android.app.Application
import android.content.Context
import android.view.View
import app.setup.SessionEventHandler
import androidx.compose.runtime.mutableStateOf
import app.ui.ActionLambda
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import analytics.events.UsageConsent
import analytics.events.UsageTracker
import app.billing2.BillingManager
import app.chat.ChatViewModel
import app.lambdas.ActionRunner
import app.billing2.LicenseStateHolder
import app.billing2.MembershipManager
import app.export.RecordingController
import app.reply.ReplyNotificationController
import app.connection.ConnectionManager
import app.device.DeviceInfo
import app.session.SessionController
import app.speech.DictationViewModel
import android.app.KeyguardManager
import app.glasses.GlassesManager
import app.narration.NarrationController
import app.preview.StreamController
import app.recording.FieldNoteRecorder
import app.settings.NoteRepository
import app.settings.SecureStore
import app.settings.SettingsBackupRepository
import app.settings.SettingsStore
import app.share.ShareRepository
import app.translate.LiveTranslator
import com.meta.wearable.dat.core.types.Permission
import data.SettingsStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import phone.PhoneWatcher
import updatecheck.UpdateCheck

/**
 * The app graph that BelvitoApp builds once per process: every long-lived controller hangs off it
 * and shares its [scope].
 */
class AppViewModel(@JvmField val app: Application) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    @JvmField val settingsStore = SettingsStore(PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("settings") })
    @JvmField val apiKeys = SecureStore(app)
    @JvmField val repository = SettingsStateRepository()
    @JvmField val aiService = AiService({ settingsStore.settings.first() }, { apiKeys.get(it.keyName()) })
    @JvmField val shareRepository = ShareRepository(app)
    @JvmField val phoneWatcher = PhoneWatcher(app)
    @JvmField val backup = SettingsBackupRepository(app, settingsStore)
    @JvmField val analytics = UsageTracker(app, scope)
    @JvmField val membership = MembershipManager(app, settingsStore.settings)
    @JvmField val billing = BillingManager(app, scope)
    /** Whether members-only features are open: Play Billing's purchase or the server's membership. */
    @JvmField val license = LicenseStateHolder(billing, membership, settingsStore, scope)
    @JvmField val glasses = GlassesManager(app, settingsStore, scope)
    /** The glasses' "open the app" voice command, as the launch intent brings it. */
    @JvmField val voice = VoiceLauncher(glasses)
    /** Video recording from the glasses camera, refused while the glasses report their camera not granted. */
    @JvmField val recorder = RecordingController(app, glasses, aiService, settingsStore, license, scope).apply {
        permissionCheck = { glasses.setupPrompt.value != Permission.CAMERA }
    }
    @JvmField val dictation = DictationViewModel(app, glasses, settingsStore, apiKeys, scope)
    /** Live translation of what is heard or read through the glasses; members only. */
    @JvmField val translator = LiveTranslator(app, glasses, dictation, aiService, settingsStore, scope).apply {
        canTranslate = { license.state.value }
    }
    /** Live look: a spoken description of each new glasses frame; members only. */
    @JvmField val narration = NarrationController(app, glasses, aiService, dictation, settingsStore, scope).apply {
        hasAccess = { license.state.value }
    }
    /** Reads messaging notifications out on the linked glasses and sends the dictated replies. */
    @JvmField val replyController = ReplyNotificationController(app, dictation, settingsStore, license, scope,
        { glasses.deviceFlow.value?.name }, { app.getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked })
    /** Listens for the wake phrase and starts a hands-free session. */
    @JvmField val sessionController = SessionController(app, ConnectionManager(dictation, glasses, recorder), DeviceInfo(glasses), settingsStore, scope)
    @JvmField val stream = StreamController(app, glasses, settingsStore, apiKeys, license, scope)

    @JvmField val consent = UsageConsent(analytics)
    /** The AI conversation: questions asked, listened for or spoken through the glasses. */
    @JvmField val chat = ChatViewModel(app, glasses, dictation, aiService, settingsStore, shareRepository, scope).apply {
        recorder = this@AppViewModel.recorder
        sessionController.chat = this
        // "Reply to the message" starts the pending reply, and the chat keeps off while that reply runs.
        onDone = replyController::retrySession
        isBlocked = { ActionRunner(19, replyController)() as Boolean }
        // Refused with its not-ready notice while a stream, field note, live look, translation or dictation runs.
        @Suppress("UNCHECKED_CAST")
        isReady = UiStateAction(this@AppViewModel, 3) as () -> Boolean
    }
    /** Field notes: dictation through the glasses, summarised by the AI into a titled note; members only. */
    @JvmField val notes = FieldNoteRecorder(app, glasses, dictation, aiService, settingsStore, NoteRepository(app), chat, scope).apply {
        canRecord = { license.state.value }
    }

    // recording: the recordings screen's controls (app/setup/RecordingControlsItem.kt)
    /** Starts a recording, or in "replay" mode arms the replay buffer for [minutes] (ActionLambda 10). */
    fun startRecording(mode: String, minutes: String) { if (mode == "replay") ActionLambda(this, mutableStateOf(mode), mutableStateOf(minutes), 10)() else recorder.start() }
    /** The live preview while recording: a surface that the recorder's decoder draws into. */
    fun createPreviewView(context: Context) = SessionEventHandler(this, 3)(context) as View
    suspend fun setQuality(quality: String) = settingsStore.update { it.copy(recordQuality = quality) }
    suspend fun setFrameRate(fps: Int) = settingsStore.update { it.copy(recordFps = fps) }
    suspend fun setOutputFolder(folder: String) = settingsStore.update { it.copy(saveFolderUri = folder) }

    init {
        UpdateCheck.baseUrl = { runBlocking { settingsStore.settings.first() }.apiAddresses["UPDATES"].orEmpty().ifBlank { UpdateCheck.DEFAULT_BASE_URL } }
    }
}
