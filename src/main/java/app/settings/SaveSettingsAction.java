package app.settings;

import E6.A_2;

import P1.b_2;

import fonts.FontRepository;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q7.E_2;
import q7.Y_2;

/**
 * Rewrites all settings in one edit: reads the current values, applies the transform, then stores
 * every field back.
 */
public final class SaveSettingsAction extends K6.i_2 implements Function2 {
    public Object preferences;
    public final Function1 $transform;
    public final FontRepository this$0;

    public SaveSettingsAction(Function1 function1, FontRepository fontRepository, I6.c_2 continuation) {
        super(2, continuation);
        this.$transform = function1;
        this.this$0 = fontRepository;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        SaveSettingsAction saveSettingsAction = new SaveSettingsAction(this.$transform, this.this$0, continuation);
        // The preferences handed in are kept for invokeSuspend to read and write.
        saveSettingsAction.preferences = obj;
        return saveSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Always returns unit; the body has no suspension point, so its result is not needed.
        SaveSettingsAction action = (SaveSettingsAction) create((b_2) obj, (I6.c_2) continuation);
        A_2 unit = A_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b_2 prefs = (b_2) this.preferences;
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // The transform gets the values read from these same preferences, so any field it leaves
        // alone is written back unchanged.
        UserSettings current = FontRepository.readSettings(this.this$0, prefs);
        UserSettings updated = (UserSettings) this.$transform.invoke(current);
        // Enums are stored by name, so renaming a constant leaves saved values holding the old
        // name.
        prefs.d(SettingsKeys.aiProvider, updated.aiProvider.name());
        prefs.d(SettingsKeys.model, updated.model);
        prefs.d(SettingsKeys.customBaseUrl, updated.customBaseUrl);
        r7.c_2 json = r7.c_2.d;
        Map apiAddresses = updated.apiAddresses;
        json.getClass();
        Y_2 elementSerializer;
        // Both maps are stored as JSON strings; the element serializer assigned here is reused for
        // toolModels.
        prefs.d(SettingsKeys.apiAddresses, json.b(new E_2(elementSerializer = Y_2.a), apiAddresses));
        Map toolModels = updated.toolModels;
        prefs.d(SettingsKeys.toolModels, json.b(new E_2(elementSerializer), toolModels));
        prefs.d(SettingsKeys.messagesEnabled, updated.messagesEnabled);
        prefs.d(SettingsKeys.messageApps, updated.messageApps);
        prefs.d(SettingsKeys.speechEngine, updated.speechEngine.name());
        prefs.d(SettingsKeys.speechLanguage, updated.speechLanguage);
        prefs.d(SettingsKeys.voiceLanguage, updated.voiceLanguage);
        prefs.d(SettingsKeys.ttsVoice, updated.ttsVoice);
        // Numbers are boxed to the type each key already holds; writing a Float key as another
        // type would no longer match saved values.
        prefs.d(SettingsKeys.ttsRate, new Float(updated.ttsRate));
        prefs.d(SettingsKeys.ttsPitch, new Float(updated.ttsPitch));
        prefs.d(SettingsKeys.cloudVoiceEnabled, updated.cloudVoiceEnabled);
        prefs.d(SettingsKeys.elevenVoiceId, updated.elevenVoiceId);
        prefs.d(SettingsKeys.elevenVoiceName, updated.elevenVoiceName);
        prefs.d(SettingsKeys.updateNotifications, updated.updateNotifications);
        prefs.d(SettingsKeys.saveFolderUri, updated.saveFolderUri);
        prefs.d(SettingsKeys.keepConversationGoing, updated.keepConversationGoing);
        prefs.d(SettingsKeys.onboardingDone, updated.onboardingDone);
        prefs.d(SettingsKeys.homeTipDismissed, updated.homeTipDismissed);
        prefs.d(SettingsKeys.hasSpokenAnswer, updated.hasSpokenAnswer);
        prefs.d(SettingsKeys.membershipNudgeState, updated.membershipNudgeState);
        prefs.d(SettingsKeys.trialLastDayShownEndMs, new Long(updated.trialLastDayShownEndMs));
        prefs.d(SettingsKeys.voiceTipDismissed, updated.voiceTipDismissed);
        prefs.d(SettingsKeys.toolsTipDismissed, updated.toolsTipDismissed);
        prefs.d(SettingsKeys.lastGlassesId, updated.lastGlassesId);
        prefs.d(SettingsKeys.lastGlassesName, updated.lastGlassesName);
        prefs.d(SettingsKeys.micGuardFirmware, updated.micGuardFirmware);
        prefs.d(SettingsKeys.micGuardStrikes, new Integer(updated.micGuardStrikes));
        prefs.d(SettingsKeys.micGuardAvoidSinceMs, new Long(updated.micGuardAvoidSinceMs));
        prefs.d(SettingsKeys.captureMode, updated.captureMode);
        // Field and key names differ here, such as pressAction under buttonPressAction.
        prefs.d(SettingsKeys.buttonPressAction, updated.pressAction);
        prefs.d(SettingsKeys.buttonHoldAction, updated.holdAction);
        prefs.d(SettingsKeys.buttonDoubleAction, updated.doubleAction);
        prefs.d(SettingsKeys.preferredGlasses, updated.preferredGlasses);
        prefs.d(SettingsKeys.translateTarget, updated.translateTarget);
        prefs.d(SettingsKeys.wakeWordEnabled, updated.wakeWordEnabled);
        prefs.d(SettingsKeys.wakePhrase, updated.wakePhrase);
        prefs.d(SettingsKeys.classicHandsFree, updated.classicHandsFree);
        prefs.d(SettingsKeys.autoPhotoOnQuestion, updated.autoPhotoOnQuestion);
        prefs.d(SettingsKeys.webSearchEnabled, updated.webSearchEnabled);
        // The interval in seconds goes under a key with no unit in its name.
        prefs.d(SettingsKeys.liveLookInterval, new Integer(updated.liveLookIntervalSec));
        prefs.d(SettingsKeys.liveLookMaxEdge, new Integer(updated.liveLookMaxEdge));
        prefs.d(SettingsKeys.captionsOnDisplay, updated.captionsOnDisplay);
        prefs.d(SettingsKeys.cameraRotationDeg, new Integer(updated.cameraRotationDeg));
        prefs.d(SettingsKeys.recordAudio, updated.recordAudio);
        prefs.d(SettingsKeys.chapterEverySec, new Integer(updated.chapterEverySec));
        prefs.d(SettingsKeys.recordAiChapters, updated.recordAiChapters);
        prefs.d(SettingsKeys.recordQuality, updated.recordQuality);
        prefs.d(SettingsKeys.recordFps, new Integer(updated.recordFps));
        prefs.d(SettingsKeys.streamPlatform, updated.streamPlatform.name());
        prefs.d(SettingsKeys.streamServerUrl, updated.streamServerUrl);
        prefs.d(SettingsKeys.streamPortraitOutput, updated.streamPortraitOutput);
        prefs.d(SettingsKeys.streamVideoBitrateKbps, new Integer(updated.streamVideoBitrateKbps));
        prefs.d(SettingsKeys.devUnlock, updated.devUnlock);
        prefs.d(SettingsKeys.onboarded, updated.onboarded);
        // Every key is written on each save, including ones the transform did not change.
        return A_2.a;
    }
}
