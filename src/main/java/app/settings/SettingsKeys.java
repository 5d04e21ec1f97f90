package app.settings;

import P1.d_2;

/**
 * Persisted setting keys.
 */
public abstract class SettingsKeys {

    /**
     * These strings are the stored names, so changing one leaves saved values under the old name.
     * SaveSettingsAction writes every key here on each save.
     */
    public static final d_2 aiProvider = new d_2("ai_provider");

    public static final d_2 model = new d_2("model");

    public static final d_2 customBaseUrl = new d_2("custom_base_url");

    /**
     * Stored as JSON text of a map, as is toolModels.
     */
    public static final d_2 apiAddresses = new d_2("api_addresses");

    public static final d_2 toolModels = new d_2("tool_models");

    public static final d_2 messagesEnabled = new d_2("messages_enabled");

    public static final d_2 messageApps = new d_2("message_apps");

    public static final d_2 speechEngine = new d_2("speech_engine");

    public static final d_2 speechLanguage = new d_2("speech_language");

    public static final d_2 voiceLanguage = new d_2("voice_language");

    public static final d_2 ttsVoice = new d_2("tts_voice");

    public static final d_2 ttsRate = new d_2("tts_rate");

    public static final d_2 ttsPitch = new d_2("tts_pitch");

    public static final d_2 cloudVoiceEnabled = new d_2("cloud_voice_enabled");

    public static final d_2 elevenVoiceId = new d_2("eleven_voice_id");

    public static final d_2 elevenVoiceName = new d_2("eleven_voice_name");

    public static final d_2 updateNotifications = new d_2("update_notifications");

    public static final d_2 saveFolderUri = new d_2("save_folder_uri");

    public static final d_2 keepConversationGoing = new d_2("keep_conversation_going");

    public static final d_2 onboardingDone = new d_2("onboarding_done");

    public static final d_2 homeTipDismissed = new d_2("home_tip_dismissed");

    public static final d_2 hasSpokenAnswer = new d_2("has_spoken_answer");

    /**
     * Unlike the other keys this one is camelCase; keep the string exactly as it is so saved
     * values still match.
     */
    public static final d_2 membershipNudgeState = new d_2("membershipNudgeState");

    /**
     * Written as a Long, like micGuardAvoidSinceMs.
     */
    public static final d_2 trialLastDayShownEndMs = new d_2("trial_last_day_shown_end_ms");

    public static final d_2 voiceTipDismissed = new d_2("voice_tip_dismissed");

    public static final d_2 toolsTipDismissed = new d_2("tools_tip_dismissed");

    public static final d_2 lastGlassesId = new d_2("last_glasses_id");

    public static final d_2 lastGlassesName = new d_2("last_glasses_name");

    public static final d_2 micGuardFirmware = new d_2("mic_guard_firmware");

    public static final d_2 micGuardStrikes = new d_2("mic_guard_strikes");

    public static final d_2 micGuardAvoidSinceMs = new d_2("mic_guard_avoid_since_ms");

    public static final d_2 captureMode = new d_2("capture_mode");

    /**
     * The three button keys hold the pressAction, holdAction and doubleAction fields.
     */
    public static final d_2 buttonPressAction = new d_2("button_press_action");

    public static final d_2 buttonHoldAction = new d_2("button_hold_action");

    public static final d_2 buttonDoubleAction = new d_2("button_double_action");

    public static final d_2 preferredGlasses = new d_2("preferred_glasses");

    public static final d_2 translateTarget = new d_2("translate_target");

    public static final d_2 wakeWordEnabled = new d_2("wake_word_enabled");

    public static final d_2 wakePhrase = new d_2("wake_phrase");

    public static final d_2 classicHandsFree = new d_2("classic_hands_free");

    public static final d_2 autoPhotoOnQuestion = new d_2("auto_photo_on_question");

    public static final d_2 webSearchEnabled = new d_2("web_search_enabled");

    /**
     * Holds the liveLookIntervalSec field; the key name carries no unit.
     */
    public static final d_2 liveLookInterval = new d_2("live_look_interval");

    public static final d_2 liveLookMaxEdge = new d_2("live_look_max_edge");

    public static final d_2 captionsOnDisplay = new d_2("captions_on_display");

    public static final d_2 cameraRotationDeg = new d_2("camera_rotation_deg");

    public static final d_2 recordAudio = new d_2("record_audio");

    public static final d_2 chapterEverySec = new d_2("chapter_every_sec");

    public static final d_2 recordAiChapters = new d_2("record_ai_chapters");

    public static final d_2 recordQuality = new d_2("record_quality");

    public static final d_2 recordFps = new d_2("record_fps");

    public static final d_2 streamPlatform = new d_2("stream_platform");

    public static final d_2 streamServerUrl = new d_2("stream_server_url");

    public static final d_2 streamPortraitOutput = new d_2("stream_portrait_output");

    public static final d_2 streamVideoBitrateKbps = new d_2("stream_video_bitrate_kbps");

    public static final d_2 devUnlock = new d_2("dev_unlock");

    /**
     * A separate key from onboardingDone; each is written from its own field.
     */
    public static final d_2 onboarded = new d_2("onboarded");
}
