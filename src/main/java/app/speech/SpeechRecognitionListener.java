/*
 * Receives Android speech-recognition callbacks for one session and turns them into events on the
 * owner's eventChannel. A callback from a session that has since been replaced is dropped. When an
 * error comes in hands-free mode (extendSilence), the listener decides whether to retry, back off
 * or finish, using the retry and drop counts it shares with AndroidSpeechInput. Any partial or
 * final result resets both counts.
 */
package app.speech;


import app.locale2.LocaleHelper;
import ca.weltatec.belvito.R;
import android.os.Bundle;
import android.speech.RecognitionListener;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener {

    public final int sessionId;
    public final AndroidSpeechInput owner;
    public final long token;

    public SpeechRecognitionListener(int sessionId, long token, AndroidSpeechInput owner) {
        this.sessionId = sessionId;
        this.owner = owner;
        this.token = token;
    }

    // True when this listener belongs to a recognition session that has since been replaced.
    public final boolean isStale() {
        // Both the session id and the token must still match the owner's; a change to either marks
        // this listener as stale.
        return this.sessionId != owner.sessionId || this.token != owner.token;
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        if (isStale()) {
            return;
        }
        // 6 and 7: nothing was heard; 10 and 11: the speech service dropped the request.
        boolean noSpeech = error == 7 || error == 6;
        AndroidSpeechInput androidSpeechInput = this.owner;
        // When the on-device recognizer fails for any reason other than silence and the owner has
        // not stopped, the owner is flagged to switch recognizers and retried after 150 ms, and
        // the usual error handling is skipped.
        if (androidSpeechInput.usingOnDevice && !androidSpeechInput.stopped && !noSpeech) {
            androidSpeechInput.onDeviceFailed = true;
            androidSpeechInput.logger.invoke("on-device recognizer failed (" + error + "); using the normal one");
            androidSpeechInput.scheduleRetry(this.sessionId, 150L, false);
            return;
        }
        boolean serviceDropped = error == 10 || error == 11;
        // Only the listed codes may be retried; any other code finishes the session straight away.
        boolean retryable = noSpeech || serviceDropped || error == 8 || error == 5 || error == 3 || error == 2 || error == 1 || error == 4;
        if (!noSpeech) {
            androidSpeechInput.logger.invoke("error " + error + ": " + AndroidSpeechInput.errorMessage(error, androidSpeechInput));
        }
        // Retries happen only in hands-free mode and only while the owner has not stopped.
        if (androidSpeechInput.extendSilence && !androidSpeechInput.stopped && retryable) {
            if (!noSpeech) {
                // Silence does not count toward the retry limit, so hands-free listening can wait
                // through pauses without end.
                androidSpeechInput.retryCount++;
            }
            if (serviceDropped) {
                int drops = androidSpeechInput.dropCount + 1;
                androidSpeechInput.dropCount = drops;
                // A sixth drop in a row with onDeviceAllowed ends hands-free mode with a localized
                // message. Without onDeviceAllowed, retries go on at the capped delay.
                if (androidSpeechInput.onDeviceAllowed && drops >= 6) {
                    androidSpeechInput.logger.invoke("speech service dropped " + drops + " times in a row; pausing hands-free");
                    this.owner.finish();
                    androidSpeechInput.eventChannel.tryEmit(new ErrorEvent(LocaleHelper.INSTANCE.localizeContext(androidSpeechInput.app).getString(R.string.speech_service_unavailable_handsfree)));
                    return;
                }
                // The backoff grows 1500 ms per drop, up to 15000 ms: drop 1 waits 1500 ms, drop 4
                // waits 6000 ms, and drop 10 and later wait 15000 ms.
                this.owner.scheduleRetry(this.sessionId, Math.min(drops * 1500L, 15000L), true);
                return;
            }
            int retries = androidSpeechInput.retryCount;
            // The count was already incremented, so the eighth counted error gives up. Silence
            // retries after 150 ms, and other errors after 600 ms with the last flag set.
            if (retries < 8) {
                this.owner.scheduleRetry(this.sessionId, !noSpeech ? 600L : 150L, !noSpeech);
                return;
            }
            androidSpeechInput.logger.invoke("giving up after " + retries + " consecutive errors");
        }
        // Reached on a non-retryable code, outside hands-free mode, after a stop, or when giving
        // up. Silence ends as idle, and anything else ends as an error.
        this.owner.finish();
        if (noSpeech) {
            this.owner.eventChannel.tryEmit(IdleEvent.INSTANCE);
        } else {
            androidSpeechInput.eventChannel.tryEmit(new ErrorEvent(AndroidSpeechInput.errorMessage(error, androidSpeechInput)));
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        ArrayList<String> stringArrayList;
        if (isStale()) {
            return;
        }
        AndroidSpeechInput androidSpeechInput = this.owner;
        // Any partial result shows that the recognizer works, so both failure counts start again
        // from zero.
        androidSpeechInput.retryCount = 0;
        androidSpeechInput.dropCount = 0;
        if (partialResults == null || (stringArrayList = partialResults.getStringArrayList("results_recognition")) == null) {
            return;
        }
        String text = (String) CollectionsKt.firstOrNull(stringArrayList);
        // Missing, empty or blank first candidates are dropped, so no empty partial is ever
        // emitted.
        if (text == null || (StringsKt.isBlank(text) ? null : text) == null) {
            return;
        }
        this.owner.eventChannel.tryEmit(new Partial(text));
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (isStale()) {
            return;
        }
        this.owner.eventChannel.tryEmit(ListeningEvent.INSTANCE);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> stringArrayList;
        if (isStale()) {
            return;
        }
        AndroidSpeechInput androidSpeechInput = this.owner;
        androidSpeechInput.retryCount = 0;
        androidSpeechInput.dropCount = 0;
        String first = (results == null || (stringArrayList = results.getStringArrayList("results_recognition")) == null) ? null : (String) CollectionsKt.firstOrNull(stringArrayList);
        // A missing result becomes an empty string; a blank result emits no Final, but the session
        // still finishes or restarts below.
        String text = first != null ? first : "";
        if (!StringsKt.isBlank(text)) {
            androidSpeechInput.logger.invoke("final speech result received");
            androidSpeechInput.eventChannel.tryEmit(new Final(text));
        }
        // In hands-free mode the session restarts after 150 ms instead of ending; otherwise it
        // finishes and emits idle.
        if (!androidSpeechInput.extendSilence || androidSpeechInput.stopped) {
            this.owner.finish();
            this.owner.eventChannel.tryEmit(IdleEvent.INSTANCE);
        } else {
            this.owner.scheduleRetry(this.sessionId, 150L, false);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }
}
