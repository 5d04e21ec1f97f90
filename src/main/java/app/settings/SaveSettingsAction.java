/*
 * Serves as the edit block that writes user settings into DataStore preferences. It reads the
 * current UserSettings from the same mutable preferences, passes them through the caller's
 * transform, and writes every field of the result back under its SettingsKeys key. Enums are
 * stored by constant name, the two string maps as JSON text, and numbers as boxed values matching
 * each key's type. create stores the preferences in a field before invokeSuspend runs, and invoke
 * always returns Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class SaveSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to MutablePreferences, so a run that skips create
     * has nothing to edit.
     */
    public Object preferences;
    /**
     * Receives the current settings and must return a UserSettings. Any other result fails at the
     * cast in invokeSuspend before anything is written.
     */
    public final Function1 $transform;
    public final SettingsStore this$0;

    public SaveSettingsAction(Function1 function1, SettingsStore fontRepository, Continuation continuation) {
        super(2, continuation);
        this.$transform = function1;
        this.this$0 = fontRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveSettingsAction saveSettingsAction = new SaveSettingsAction(this.$transform, this.this$0, continuation);
        // Each run gets its own instance holding the preferences it edits, so concurrent edits
        // don't share this field.
        saveSettingsAction.preferences = obj;
        return saveSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveSettingsAction action = (SaveSettingsAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped. The body never suspends, so Unit is always the
        // right answer.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if this body was started with a failure result.
        ResultKt.throwOnFailure(obj);
        // Decodes the starting state from the preferences being edited, so the transform sees this
        // edit's own view of the values.
        UserSettings current = this.this$0.readSettings(prefs);
        UserSettings updated = (UserSettings) this.$transform.invoke(current);
        // Stored as the enum constant's name. Renaming a constant changes what is saved and what
        // earlier saves decode to.
        prefs.set(SettingsKeys.aiProvider, updated.aiProvider.name());
        prefs.set(SettingsKeys.model, updated.model);
        prefs.set(SettingsKeys.customBaseUrl, updated.customBaseUrl);
        Json json = Json.Default;
        Map<String, String> apiAddresses = updated.apiAddresses;
        json.getClass();
        KSerializer<String> elementSerializer;
        // elementSerializer is assigned inline and used for both keys and values, giving a JSON
        // object such as {"a":"b"}. The line after reuses it, so this line must run first.
        prefs.set(SettingsKeys.apiAddresses, json.encodeToString(BuiltinSerializersKt.MapSerializer(elementSerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), elementSerializer), apiAddresses));
        Map<String, String> toolModels = updated.toolModels;
        prefs.set(SettingsKeys.toolModels, json.encodeToString(BuiltinSerializersKt.MapSerializer(elementSerializer, elementSerializer), toolModels));
        prefs.set(SettingsKeys.messagesEnabled, updated.messagesEnabled);
        // Saved directly as a DataStore string set, with no JSON step.
        prefs.set(SettingsKeys.messageApps, updated.messageApps);
        prefs.set(SettingsKeys.speechEngine, updated.speechEngine.name());
        prefs.set(SettingsKeys.speechLanguage, updated.speechLanguage);
        prefs.set(SettingsKeys.voiceLanguage, updated.voiceLanguage);
        prefs.set(SettingsKeys.ttsVoice, updated.ttsVoice);
        // Boxed so the value's type matches the Float key. Rate and pitch are both stored as
        // Float.
        prefs.set(SettingsKeys.ttsRate, new Float(updated.ttsRate));
        prefs.set(SettingsKeys.ttsPitch, new Float(updated.ttsPitch));
        prefs.set(SettingsKeys.cloudVoiceEnabled, updated.cloudVoiceEnabled);
        prefs.set(SettingsKeys.elevenVoiceId, updated.elevenVoiceId);
        prefs.set(SettingsKeys.elevenVoiceName, updated.elevenVoiceName);
        prefs.set(SettingsKeys.updateNotifications, updated.updateNotifications);
        prefs.set(SettingsKeys.saveFolderUri, updated.saveFolderUri);
        prefs.set(SettingsKeys.keepConversationGoing, updated.keepConversationGoing);
        prefs.set(SettingsKeys.onboardingDone, updated.onboardingDone);
        prefs.set(SettingsKeys.homeTipDismissed, updated.homeTipDismissed);
        prefs.set(SettingsKeys.hasSpokenAnswer, updated.hasSpokenAnswer);
        // Saved as plain text; its format is left to the code that builds it.
        prefs.set(SettingsKeys.membershipNudgeState, updated.membershipNudgeState);
        prefs.set(SettingsKeys.ratePromptEnabled, updated.ratePromptEnabled);
        prefs.set(SettingsKeys.ratePromptState, updated.ratePromptState);
        prefs.set(SettingsKeys.debug, updated.debug);
        prefs.set(SettingsKeys.authWarnings, updated.authWarnings);
        prefs.set(SettingsKeys.disableTts, updated.disableTts);
        prefs.set(SettingsKeys.autoModel, updated.autoModel);
        prefs.set(SettingsKeys.autoReply, updated.autoReply);
        prefs.set(SettingsKeys.autoReplyContinue, updated.autoReplyContinue);
        prefs.set(SettingsKeys.autoReplySpeak, updated.autoReplySpeak);
        prefs.set(SettingsKeys.autoReplyGoogle, updated.autoReplyGoogle);
        prefs.set(SettingsKeys.autoReplyVisible, updated.autoReplyVisible);
        prefs.set(SettingsKeys.continuousPhoto, updated.continuousPhoto);
        prefs.set(SettingsKeys.keepScreenOn, updated.keepScreenOn);
        // Boxed to Long to match the key. The int and long fields further down follow the same
        // rule.
        prefs.set(SettingsKeys.trialLastDayShownEndMs, new Long(updated.trialLastDayShownEndMs));
        prefs.set(SettingsKeys.voiceTipDismissed, updated.voiceTipDismissed);
        prefs.set(SettingsKeys.toolsTipDismissed, updated.toolsTipDismissed);
        prefs.set(SettingsKeys.lastGlassesId, updated.lastGlassesId);
        prefs.set(SettingsKeys.lastGlassesName, updated.lastGlassesName);
        prefs.set(SettingsKeys.micGuardFirmware, updated.micGuardFirmware);
        prefs.set(SettingsKeys.micGuardStrikes, new Integer(updated.micGuardStrikes));
        prefs.set(SettingsKeys.micGuardAvoidSinceMs, new Long(updated.micGuardAvoidSinceMs));
        prefs.set(SettingsKeys.captureMode, updated.captureMode);
        // The pressAction, holdAction and doubleAction fields map to keys with a button prefix.
        prefs.set(SettingsKeys.buttonPressAction, updated.pressAction);
        prefs.set(SettingsKeys.buttonHoldAction, updated.holdAction);
        prefs.set(SettingsKeys.buttonDoubleAction, updated.doubleAction);
        prefs.set(SettingsKeys.preferredGlasses, updated.preferredGlasses);
        prefs.set(SettingsKeys.translateTarget, updated.translateTarget);
        prefs.set(SettingsKeys.wakeWordEnabled, updated.wakeWordEnabled);
        prefs.set(SettingsKeys.wakePhrase, updated.wakePhrase);
        prefs.set(SettingsKeys.classicHandsFree, updated.classicHandsFree);
        prefs.set(SettingsKeys.autoPhotoOnQuestion, updated.autoPhotoOnQuestion);
        prefs.set(SettingsKeys.webSearchEnabled, updated.webSearchEnabled);
        // The interval and max edge fields carry Sec and Px in their names, while the keys drop
        // those suffixes.
        prefs.set(SettingsKeys.liveLookInterval, new Integer(updated.liveLookIntervalSec));
        prefs.set(SettingsKeys.liveLookMaxEdge, new Integer(updated.liveLookMaxEdgePx));
        prefs.set(SettingsKeys.captionsOnDisplay, updated.captionsOnDisplay);
        prefs.set(SettingsKeys.cameraRotationDeg, new Integer(updated.cameraRotationDeg));
        prefs.set(SettingsKeys.recordAudio, updated.recordAudio);
        prefs.set(SettingsKeys.chapterEverySec, new Integer(updated.chapterEverySec));
        prefs.set(SettingsKeys.recordAiChapters, updated.recordAiChapters);
        prefs.set(SettingsKeys.recordQuality, updated.recordQuality);
        prefs.set(SettingsKeys.recordFps, new Integer(updated.recordFps));
        // Stored by enum constant name, like the provider and speech engine.
        prefs.set(SettingsKeys.streamPlatform, updated.streamPlatform.name());
        prefs.set(SettingsKeys.streamServerUrl, updated.streamServerUrl);
        prefs.set(SettingsKeys.streamPortraitOutput, updated.streamPortraitOutput);
        prefs.set(SettingsKeys.streamVideoBitrateKbps, new Integer(updated.streamVideoBitrateKbps));
        // Every field is written on every save, even if the transform left it unchanged. A new
        // setting needs a key in SettingsKeys and a set call here, or this action never saves it.
        prefs.set(SettingsKeys.devUnlock, updated.devUnlock);
        prefs.set(SettingsKeys.onboarded, updated.onboarded);
        prefs.set(SettingsKeys.setupComplete, updated.setupComplete);
        prefs.set(SettingsKeys.noteText, updated.noteText);
        prefs.set(SettingsKeys.isExpanded, updated.isExpanded);
        prefs.set(SettingsKeys.draftText, updated.draftText);
        prefs.set(SettingsKeys.isBusy, updated.isBusy);
        // Saved exactly as the transform returned it; this block does not stamp a time itself.
        prefs.set(SettingsKeys.lastUpdated, new Long(updated.lastUpdated));
        return Unit.INSTANCE;
    }
}
