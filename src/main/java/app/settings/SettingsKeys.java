/*
 * Declares the typed DataStore preference keys under which each UserSettings field is saved. Each
 * key pairs a string name, which identifies the stored value, with the value type that the writing
 * set call must supply. Lookups go by name, so changing a name string leaves earlier saved values
 * unreachable under the new key. The class is abstract and holds only static fields.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences.Key;

import java.util.Set;

/**
 * Persisted setting keys.
 */
public abstract class SettingsKeys {

    /**
     * Holds the enum constant name of the chosen provider, not its ordinal.
     */
    public static final Key<String> aiProvider = new Key<>("ai_provider");

    public static final Key<String> model = new Key<>("model");

    public static final Key<String> customBaseUrl = new Key<>("custom_base_url");

    /**
     * Holds a string-to-string map encoded as JSON text, not a native map. A reader must decode it
     * with a matching map serializer.
     */
    public static final Key<String> apiAddresses = new Key<>("api_addresses");

    /**
     * Encoded as JSON text, like apiAddresses.
     */
    public static final Key<String> toolModels = new Key<>("tool_models");

    public static final Key<Boolean> messagesEnabled = new Key<>("messages_enabled");

    /**
     * The only string-set key. It is saved directly, without JSON.
     */
    public static final Key<Set<String>> messageApps = new Key<>("message_apps");

    /**
     * Holds an enum constant name.
     */
    public static final Key<String> speechEngine = new Key<>("speech_engine");

    public static final Key<String> speechLanguage = new Key<>("speech_language");

    public static final Key<String> voiceLanguage = new Key<>("voice_language");

    public static final Key<String> ttsVoice = new Key<>("tts_voice");

    /**
     * Float key; the writer boxes the float field to match, and pitch follows the same rule.
     */
    public static final Key<Float> ttsRate = new Key<>("tts_rate");

    public static final Key<Float> ttsPitch = new Key<>("tts_pitch");

    public static final Key<Boolean> cloudVoiceEnabled = new Key<>("cloud_voice_enabled");

    public static final Key<String> elevenVoiceId = new Key<>("eleven_voice_id");

    public static final Key<String> elevenVoiceName = new Key<>("eleven_voice_name");

    public static final Key<Boolean> updateNotifications = new Key<>("update_notifications");

    public static final Key<String> saveFolderUri = new Key<>("save_folder_uri");

    public static final Key<Boolean> keepConversationGoing = new Key<>("keep_conversation_going");

    public static final Key<Boolean> onboardingDone = new Key<>("onboarding_done");

    public static final Key<Boolean> homeTipDismissed = new Key<>("home_tip_dismissed");

    public static final Key<Boolean> hasSpokenAnswer = new Key<>("has_spoken_answer");

    /**
     * Unlike the other names this one is camelCase, and it must stay that way to keep reading
     * values already saved under it.
     */
    public static final Key<String> membershipNudgeState = new Key<>("membershipNudgeState");

    public static final Key<Boolean> ratePromptEnabled = new Key<>("rate_prompt_enabled");

    public static final Key<String> ratePromptState = new Key<>("rate_prompt_state");

    public static final Key<Boolean> debug = new Key<>("debug");

    public static final Key<Boolean> authWarnings = new Key<>("auth_warnings");

    public static final Key<Boolean> disableTts = new Key<>("disable_tts");

    public static final Key<Boolean> autoModel = new Key<>("auto_model");

    public static final Key<Boolean> autoReply = new Key<>("auto_reply");

    public static final Key<Boolean> autoReplyContinue = new Key<>("auto_reply_continue");

    public static final Key<Boolean> autoReplySpeak = new Key<>("auto_reply_speak");

    public static final Key<Boolean> autoReplyGoogle = new Key<>("auto_reply_google");

    public static final Key<Boolean> autoReplyVisible = new Key<>("auto_reply_visible");

    public static final Key<Boolean> continuousPhoto = new Key<>("continuous_photo");

    public static final Key<Boolean> keepScreenOn = new Key<>("keep_screen_on");

    /**
     * Long key; an Integer or int value here would not match the declared type.
     */
    public static final Key<Long> trialLastDayShownEndMs = new Key<>("trial_last_day_shown_end_ms");

    public static final Key<Boolean> voiceTipDismissed = new Key<>("voice_tip_dismissed");

    public static final Key<Boolean> toolsTipDismissed = new Key<>("tools_tip_dismissed");

    public static final Key<String> lastGlassesId = new Key<>("last_glasses_id");

    public static final Key<String> lastGlassesName = new Key<>("last_glasses_name");

    public static final Key<String> micGuardFirmware = new Key<>("mic_guard_firmware");

    /**
     * Integer key, paired with the Long key below.
     */
    public static final Key<Integer> micGuardStrikes = new Key<>("mic_guard_strikes");

    public static final Key<Long> micGuardAvoidSinceMs = new Key<>("mic_guard_avoid_since_ms");

    public static final Key<String> captureMode = new Key<>("capture_mode");

    /**
     * Written from the pressAction field. The hold and double keys below come from holdAction and
     * doubleAction.
     */
    public static final Key<String> buttonPressAction = new Key<>("button_press_action");

    public static final Key<String> buttonHoldAction = new Key<>("button_hold_action");

    public static final Key<String> buttonDoubleAction = new Key<>("button_double_action");

    public static final Key<String> preferredGlasses = new Key<>("preferred_glasses");

    public static final Key<String> translateTarget = new Key<>("translate_target");

    public static final Key<Boolean> wakeWordEnabled = new Key<>("wake_word_enabled");

    public static final Key<String> wakePhrase = new Key<>("wake_phrase");

    public static final Key<Boolean> classicHandsFree = new Key<>("classic_hands_free");

    public static final Key<Boolean> autoPhotoOnQuestion = new Key<>("auto_photo_on_question");

    public static final Key<Boolean> webSearchEnabled = new Key<>("web_search_enabled");

    /**
     * Written from the liveLookIntervalSec field; the name has no unit suffix.
     */
    public static final Key<Integer> liveLookInterval = new Key<>("live_look_interval");

    /**
     * Written from the liveLookMaxEdgePx field.
     */
    public static final Key<Integer> liveLookMaxEdge = new Key<>("live_look_max_edge");

    public static final Key<Boolean> captionsOnDisplay = new Key<>("captions_on_display");

    /**
     * Integer key for the rotation value, boxed by the writer.
     */
    public static final Key<Integer> cameraRotationDeg = new Key<>("camera_rotation_deg");

    public static final Key<Boolean> recordAudio = new Key<>("record_audio");

    public static final Key<Integer> chapterEverySec = new Key<>("chapter_every_sec");

    public static final Key<Boolean> recordAiChapters = new Key<>("record_ai_chapters");

    public static final Key<String> recordQuality = new Key<>("record_quality");

    public static final Key<Integer> recordFps = new Key<>("record_fps");

    /**
     * Holds an enum constant name, like aiProvider and speechEngine.
     */
    public static final Key<String> streamPlatform = new Key<>("stream_platform");

    public static final Key<String> streamServerUrl = new Key<>("stream_server_url");

    public static final Key<Boolean> streamPortraitOutput = new Key<>("stream_portrait_output");

    /**
     * Integer key, boxed by the writer.
     */
    public static final Key<Integer> streamVideoBitrateKbps = new Key<>("stream_video_bitrate_kbps");

    public static final Key<Boolean> devUnlock = new Key<>("dev_unlock");

    public static final Key<Boolean> onboarded = new Key<>("onboarded");

    public static final Key<Boolean> setupComplete = new Key<>("setup_complete");

    public static final Key<String> noteText = new Key<>("note_text");

    public static final Key<Boolean> isExpanded = new Key<>("is_expanded");

    public static final Key<String> draftText = new Key<>("draft_text");

    public static final Key<Boolean> isBusy = new Key<>("is_busy");

    /**
     * Long key, and the last value the writer sets.
     */
    public static final Key<Long> lastUpdated = new Key<>("last_updated");
}
