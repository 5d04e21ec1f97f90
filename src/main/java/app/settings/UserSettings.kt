package app.settings

import ai.anthropic.AiProvider
import ai.anthropic.BaseUrlNormalizer
import ai.anthropic.ProviderKeyLookup
import app.preview.ApiClient

/**
 * Everything the app lets the user choose, in one place. The [aiProvider] decides which API key is
 * checked and which model is resolved.
 */
data class UserSettings(
    @JvmField val aiProvider: AiProvider = AiProvider.CLAUDE,
    @JvmField val model: String = "claude-sonnet-5-5",
    @JvmField val customBaseUrl: String = "",
    @JvmField val apiAddresses: Map<String, String> = emptyMap(),
    @JvmField val toolModels: Map<String, String> = emptyMap(),

    @JvmField val messagesEnabled: Boolean = false,
    @JvmField val messageApps: Set<String> = emptySet(),
    @JvmField val speechEngine: DeviceType2 = DeviceType2.ANDROID,
    @JvmField val speechLanguage: String = "en-CA",
    @JvmField val voiceLanguage: String = "en-CA",
    @JvmField val ttsVoice: String = "",
    @JvmField val ttsRate: Float = 1.0f,
    @JvmField val ttsPitch: Float = 1.0f,
    @JvmField val cloudVoiceEnabled: Boolean = false,
    @JvmField val elevenVoiceId: String = "",
    @JvmField val elevenVoiceName: String = "",
    @JvmField val updateNotifications: Boolean = true,
    @JvmField val saveFolderUri: String = "",
    @JvmField val keepConversationGoing: Boolean = true,
    @JvmField val onboardingDone: Boolean = false,
    @JvmField val homeTipDismissed: Boolean = false,
    @JvmField val hasSpokenAnswer: Boolean = false,
    @JvmField val membershipNudgeState: String = "",
    /** Whether the app may ask for a rating, and where that ask stands: "", "shown" or "later:<millis>". */
    @JvmField val ratePromptEnabled: Boolean = true,
    @JvmField val ratePromptState: String = "",
    /** The switches of the settings screens' StateCopyLambda. */
    @JvmField val debug: Boolean = false,
    @JvmField val authWarnings: Boolean = false,
    @JvmField val disableTts: Boolean = false,
    @JvmField val autoModel: Boolean = false,
    @JvmField val autoReply: Boolean = false,
    @JvmField val autoReplyContinue: Boolean = false,
    @JvmField val autoReplySpeak: Boolean = false,
    @JvmField val autoReplyGoogle: Boolean = false,
    @JvmField val autoReplyVisible: Boolean = false,
    @JvmField val continuousPhoto: Boolean = false,
    @JvmField val keepScreenOn: Boolean = false,
    @JvmField val trialLastDayShownEndMs: Long = 0L,
    @JvmField val voiceTipDismissed: Boolean = false,
    @JvmField val toolsTipDismissed: Boolean = false,
    @JvmField val lastGlassesId: String = "",
    @JvmField val lastGlassesName: String = "",
    @JvmField val micGuardFirmware: String = "",
    @JvmField val micGuardStrikes: Int = 0,
    @JvmField val micGuardAvoidSinceMs: Long = 0L,
    @JvmField val captureMode: String = "BELVITO",
    @JvmField val pressAction: String = "ASK",
    @JvmField val holdAction: String = "LOOK",
    @JvmField val doubleAction: String = "PHOTO",
    @JvmField val preferredGlasses: String = "",
    @JvmField val translateTarget: String = "fr-CA",
    @JvmField val wakeWordEnabled: Boolean = false,
    @JvmField val classicHandsFree: Boolean = false,
    @JvmField val wakePhrase: String = "hey belvito",
    @JvmField val autoPhotoOnQuestion: Boolean = false,
    @JvmField val webSearchEnabled: Boolean = true,
    @JvmField val liveLookIntervalSec: Int = 5,
    @JvmField val liveLookMaxEdgePx: Int = 640,
    @JvmField val captionsOnDisplay: Boolean = true,
    @JvmField val cameraRotationDeg: Int = 90,
    @JvmField val recordAudio: Boolean = true,
    @JvmField val chapterEverySec: Int = 30,
    @JvmField val recordAiChapters: Boolean = true,
    @JvmField val recordQuality: String = "HIGH",
    @JvmField val recordFps: Int = 30,
    @JvmField val streamPlatform: ApiClient = ApiClient.YOUTUBE,
    @JvmField val streamServerUrl: String = "",
    @JvmField val streamVideoBitrateKbps: Int = 2500,
    @JvmField val streamResolution: Int = 720,
    @JvmField val streamPortraitOutput: Boolean = true,
    @JvmField val devUnlock: Boolean = false,
    @JvmField val onboarded: Boolean = false,
    /** The settings card on the glasses button has been dismissed. */
    @JvmField val setupComplete: Boolean = false,
    /** Working state that the screens keep with the settings. */
    @JvmField val noteText: String = "",
    @JvmField val isExpanded: Boolean = false,
    @JvmField val draftText: String = "",
    @JvmField val isBusy: Boolean = false,
    @JvmField val lastUpdated: Long = 0L,
    @JvmField val selectedIndex: Int = 0,
) {
    /**
     * True when the chosen provider is usable: a custom provider needs a valid base URL and a
     * model, any other provider a stored key.
     */
    fun isConfigured(secrets: SecureStore): Boolean {
        val providerId = aiProvider
        return if (providerId == AiProvider.CUSTOM) {
            // A null from the normaliser means the custom base URL is unusable, and a
            // whitespace-only model counts as missing.
            BaseUrlNormalizer.normalize(customBaseUrl) != null && !model.isBlank()
        } else {
            // Providers other than the custom one only need a stored key under their key name; the
            // chosen model is not checked here.
            secrets.hasKey(providerId.keyName())
        }
    }

    /** The tool model stored under the provider's key, else the provider's default model, else [model]. */
    fun resolveModel(keyOf: ProviderKeyLookup): String {
        // A stored tool model wins only when it is non-blank; an empty or whitespace entry under
        // the provider's key falls through to the defaults below.
        keyOf.keyFor(aiProvider).let { key ->
            toolModels[key]?.takeIf { it.isNotBlank() }?.let { return it }
        }
        // A blank provider default falls back to the user's own model, so the result is never the
        // provider default when that default is blank.
        return aiProvider.defaultModel().ifBlank { model }
    }

    companion object

}
