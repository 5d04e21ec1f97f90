package app.settings

import ai.anthropic.AiProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.preview.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class SettingsStore(
    /**
     * The data store is kept as given.
     */
    @JvmField val dataStore: DataStore<Preferences>,
) {
    /** The stored settings; a key never written reads as the field's default. */
    val settings: Flow<UserSettings> = dataStore.data.map { readSettings(it) }

    /** Whether the default was picked (stored as "pick_default_done"); false until it is written. */
    val pickDefaultDone: Flow<Boolean> = dataStore.data.map { it[booleanPreferencesKey("pick_default_done")] ?: false }

    /** Applies [transform] to the stored settings and writes every field back in one edit. */
    @Suppress("UNCHECKED_CAST")
    suspend fun update(transform: (UserSettings) -> UserSettings) {
        dataStore.edit(SaveSettingsAction(transform, this, null) as suspend (MutablePreferences) -> Unit)
    }

    fun readSettings(prefs: Preferences): UserSettings {
        val d = UserSettings()
        val map = { text: String? -> text?.let { runCatching { Json.decodeFromString<Map<String, String>>(it) }.getOrNull() } }
        return UserSettings(
            aiProvider = prefs[SettingsKeys.aiProvider]?.let { name -> AiProvider.entries.firstOrNull { it.name == name } } ?: d.aiProvider,
            model = prefs[SettingsKeys.model] ?: d.model,
            customBaseUrl = prefs[SettingsKeys.customBaseUrl] ?: d.customBaseUrl,
            apiAddresses = map(prefs[SettingsKeys.apiAddresses]) ?: d.apiAddresses,
            toolModels = map(prefs[SettingsKeys.toolModels]) ?: d.toolModels,
            messagesEnabled = prefs[SettingsKeys.messagesEnabled] ?: d.messagesEnabled,
            messageApps = prefs[SettingsKeys.messageApps] ?: d.messageApps,
            speechEngine = prefs[SettingsKeys.speechEngine]?.let { name -> DeviceType2.entries.firstOrNull { it.name == name } } ?: d.speechEngine,
            speechLanguage = prefs[SettingsKeys.speechLanguage] ?: d.speechLanguage,
            voiceLanguage = prefs[SettingsKeys.voiceLanguage] ?: d.voiceLanguage,
            ttsVoice = prefs[SettingsKeys.ttsVoice] ?: d.ttsVoice,
            ttsRate = prefs[SettingsKeys.ttsRate] ?: d.ttsRate,
            ttsPitch = prefs[SettingsKeys.ttsPitch] ?: d.ttsPitch,
            cloudVoiceEnabled = prefs[SettingsKeys.cloudVoiceEnabled] ?: d.cloudVoiceEnabled,
            elevenVoiceId = prefs[SettingsKeys.elevenVoiceId] ?: d.elevenVoiceId,
            elevenVoiceName = prefs[SettingsKeys.elevenVoiceName] ?: d.elevenVoiceName,
            updateNotifications = prefs[SettingsKeys.updateNotifications] ?: d.updateNotifications,
            saveFolderUri = prefs[SettingsKeys.saveFolderUri] ?: d.saveFolderUri,
            keepConversationGoing = prefs[SettingsKeys.keepConversationGoing] ?: d.keepConversationGoing,
            onboardingDone = prefs[SettingsKeys.onboardingDone] ?: d.onboardingDone,
            homeTipDismissed = prefs[SettingsKeys.homeTipDismissed] ?: d.homeTipDismissed,
            hasSpokenAnswer = prefs[SettingsKeys.hasSpokenAnswer] ?: d.hasSpokenAnswer,
            membershipNudgeState = prefs[SettingsKeys.membershipNudgeState] ?: d.membershipNudgeState,
            ratePromptEnabled = prefs[SettingsKeys.ratePromptEnabled] ?: d.ratePromptEnabled,
            ratePromptState = prefs[SettingsKeys.ratePromptState] ?: d.ratePromptState,
            debug = prefs[SettingsKeys.debug] ?: d.debug,
            authWarnings = prefs[SettingsKeys.authWarnings] ?: d.authWarnings,
            disableTts = prefs[SettingsKeys.disableTts] ?: d.disableTts,
            autoModel = prefs[SettingsKeys.autoModel] ?: d.autoModel,
            autoReply = prefs[SettingsKeys.autoReply] ?: d.autoReply,
            autoReplyContinue = prefs[SettingsKeys.autoReplyContinue] ?: d.autoReplyContinue,
            autoReplySpeak = prefs[SettingsKeys.autoReplySpeak] ?: d.autoReplySpeak,
            autoReplyGoogle = prefs[SettingsKeys.autoReplyGoogle] ?: d.autoReplyGoogle,
            autoReplyVisible = prefs[SettingsKeys.autoReplyVisible] ?: d.autoReplyVisible,
            continuousPhoto = prefs[SettingsKeys.continuousPhoto] ?: d.continuousPhoto,
            keepScreenOn = prefs[SettingsKeys.keepScreenOn] ?: d.keepScreenOn,
            trialLastDayShownEndMs = prefs[SettingsKeys.trialLastDayShownEndMs] ?: d.trialLastDayShownEndMs,
            voiceTipDismissed = prefs[SettingsKeys.voiceTipDismissed] ?: d.voiceTipDismissed,
            toolsTipDismissed = prefs[SettingsKeys.toolsTipDismissed] ?: d.toolsTipDismissed,
            lastGlassesId = prefs[SettingsKeys.lastGlassesId] ?: d.lastGlassesId,
            lastGlassesName = prefs[SettingsKeys.lastGlassesName] ?: d.lastGlassesName,
            micGuardFirmware = prefs[SettingsKeys.micGuardFirmware] ?: d.micGuardFirmware,
            micGuardStrikes = prefs[SettingsKeys.micGuardStrikes] ?: d.micGuardStrikes,
            micGuardAvoidSinceMs = prefs[SettingsKeys.micGuardAvoidSinceMs] ?: d.micGuardAvoidSinceMs,
            captureMode = prefs[SettingsKeys.captureMode] ?: d.captureMode,
            pressAction = prefs[SettingsKeys.buttonPressAction] ?: d.pressAction,
            holdAction = prefs[SettingsKeys.buttonHoldAction] ?: d.holdAction,
            doubleAction = prefs[SettingsKeys.buttonDoubleAction] ?: d.doubleAction,
            preferredGlasses = prefs[SettingsKeys.preferredGlasses] ?: d.preferredGlasses,
            translateTarget = prefs[SettingsKeys.translateTarget] ?: d.translateTarget,
            wakeWordEnabled = prefs[SettingsKeys.wakeWordEnabled] ?: d.wakeWordEnabled,
            classicHandsFree = prefs[SettingsKeys.classicHandsFree] ?: d.classicHandsFree,
            wakePhrase = prefs[SettingsKeys.wakePhrase] ?: d.wakePhrase,
            autoPhotoOnQuestion = prefs[SettingsKeys.autoPhotoOnQuestion] ?: d.autoPhotoOnQuestion,
            webSearchEnabled = prefs[SettingsKeys.webSearchEnabled] ?: d.webSearchEnabled,
            liveLookIntervalSec = prefs[SettingsKeys.liveLookInterval] ?: d.liveLookIntervalSec,
            liveLookMaxEdgePx = prefs[SettingsKeys.liveLookMaxEdge] ?: d.liveLookMaxEdgePx,
            captionsOnDisplay = prefs[SettingsKeys.captionsOnDisplay] ?: d.captionsOnDisplay,
            cameraRotationDeg = prefs[SettingsKeys.cameraRotationDeg] ?: d.cameraRotationDeg,
            recordAudio = prefs[SettingsKeys.recordAudio] ?: d.recordAudio,
            chapterEverySec = prefs[SettingsKeys.chapterEverySec] ?: d.chapterEverySec,
            recordAiChapters = prefs[SettingsKeys.recordAiChapters] ?: d.recordAiChapters,
            recordQuality = prefs[SettingsKeys.recordQuality] ?: d.recordQuality,
            recordFps = prefs[SettingsKeys.recordFps] ?: d.recordFps,
            streamPlatform = prefs[SettingsKeys.streamPlatform]?.let { name -> ApiClient.entries.firstOrNull { it.name == name } } ?: d.streamPlatform,
            streamServerUrl = prefs[SettingsKeys.streamServerUrl] ?: d.streamServerUrl,
            streamVideoBitrateKbps = prefs[SettingsKeys.streamVideoBitrateKbps] ?: d.streamVideoBitrateKbps,
            streamPortraitOutput = prefs[SettingsKeys.streamPortraitOutput] ?: d.streamPortraitOutput,
            devUnlock = prefs[SettingsKeys.devUnlock] ?: d.devUnlock,
            onboarded = prefs[SettingsKeys.onboarded] ?: d.onboarded,
            setupComplete = prefs[SettingsKeys.setupComplete] ?: d.setupComplete,
            noteText = prefs[SettingsKeys.noteText] ?: d.noteText,
            isExpanded = prefs[SettingsKeys.isExpanded] ?: d.isExpanded,
            draftText = prefs[SettingsKeys.draftText] ?: d.draftText,
            isBusy = prefs[SettingsKeys.isBusy] ?: d.isBusy,
            lastUpdated = prefs[SettingsKeys.lastUpdated] ?: d.lastUpdated,
        )
    }

    companion object
}
