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
    val aiProvider: AiProvider = AiProvider.CLAUDE,
    val model: String = "claude-sonnet-5-5",
    val customBaseUrl: String = "",
    val apiAddresses: Map<String, String> = emptyMap(),
    val toolModels: Map<String, String> = emptyMap(),

    val messagesEnabled: Boolean = false,
    val messageApps: Set<String> = emptySet(),
    val speechEngine: DeviceType2 = DeviceType2.ANDROID,
    val speechLanguage: String = "en-CA",
    val voiceLanguage: String = "en-CA",
    val ttsVoice: String = "",
    val ttsRate: Float = 1.0f,
    val ttsPitch: Float = 1.0f,
    val cloudVoiceEnabled: Boolean = false,
    val elevenVoiceId: String = "",
    val elevenVoiceName: String = "",
    val updateNotifications: Boolean = true,
    val saveFolderUri: String = "",
    val keepConversationGoing: Boolean = true,
    val onboardingDone: Boolean = false,
    val homeTipDismissed: Boolean = false,
    val hasSpokenAnswer: Boolean = false,
    val membershipNudgeState: String = "",
    val trialLastDayShownEndMs: Long = 0L,
    val voiceTipDismissed: Boolean = false,
    val toolsTipDismissed: Boolean = false,
    val lastGlassesId: String = "",
    val lastGlassesName: String = "",
    val micGuardFirmware: String = "",
    val micGuardStrikes: Int = 0,
    val micGuardAvoidSinceMs: Long = 0L,
    val captureMode: String = "BELVITO",
    val pressAction: String = "ASK",
    val holdAction: String = "LOOK",
    val doubleAction: String = "PHOTO",
    val preferredGlasses: String = "",
    val translateTarget: String = "fr-CA",
    val wakeWordEnabled: Boolean = false,
    val classicHandsFree: Boolean = false,
    val wakePhrase: String = "hey belvito",
    val autoPhotoOnQuestion: Boolean = false,
    val webSearchEnabled: Boolean = true,
    val liveLookIntervalSec: Int = 5,
    val liveLookMaxEdgePx: Int = 640,
    val captionsOnDisplay: Boolean = true,
    val cameraRotationDeg: Int = 90,
    val recordAudio: Boolean = true,
    val chapterEverySec: Int = 30,
    val recordAiChapters: Boolean = true,
    val recordQuality: String = "HIGH",
    val recordFps: Int = 30,
    val streamPlatform: ApiClient = ApiClient.YOUTUBE,
    val streamServerUrl: String = "",
    val streamVideoBitrateKbps: Int = 2500,
    val streamPortraitOutput: Boolean = true,
    val devUnlock: Boolean = false,
    val onboarded: Boolean = false
) {
    /**
     * True when the chosen provider is usable: a custom provider needs a valid base URL and a
     * model, any other provider a stored key.
     */
    fun isConfigured(secrets: Secrets): Boolean {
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
