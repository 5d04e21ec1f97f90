/*
 * Runs the platform speech recognizer as a Recognizer. start ends any earlier session through
 * finish, numbers the new session and builds the recognition intent. It then routes the microphone
 * through AudioRouter before listen starts the first attempt. Each attempt raises token, so only
 * the newest listener matches, and scheduleRetry re-listens on the main looper only while its
 * session is still current and not stopped. finish destroys the recognizer and releases the
 * microphone, while events go out through eventChannel with no replay.
 */
package app.speech

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer as PlatformRecognizer
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The phone's speech recognizer. One session at a time; a session in hands-free use
 * ([extendSilence]) restarts after each result or silence until it is stopped. The listener of
 * each attempt carries the session id and a token, so callbacks of a replaced attempt are dropped.
 */
class AndroidSpeechInput(
    @JvmField val app: Context,
    private val micInput: AudioRouter,
    @JvmField val logger: (String) -> Unit,
) : Recognizer {
    /**
     * The extra buffer of 32 lets emissions proceed without waiting for a slow collector until 32
     * events are pending. A collector that subscribes later misses earlier events.
     */
    @JvmField val eventChannel = MutableSharedFlow<ItemList>(extraBufferCapacity = 32)
    override val events = eventChannel

    /**
     * sessionId is raised once per start, and a delayed retry compares its session against it.
     */
    @JvmField var sessionId = 0
    /**
     * token is raised by every listen and every finish, so any listener holding an older value
     * belongs to a replaced or ended attempt.
     */
    @JvmField var token = 0L
    /**
     * stopped is true until start runs. stop and finish set it again, and a pending retry checks
     * it.
     */
    @JvmField var stopped = true
    @JvmField var extendSilence = false
    @JvmField var usingOnDevice = false
    @JvmField var onDeviceAllowed = false
    /**
     * onDeviceFailed is reset on each start. While it is set, listen chooses the network
     * recognizer even when on-device recognition is allowed.
     */
    @JvmField var onDeviceFailed = false
    @JvmField var retryCount = 0
    @JvmField var dropCount = 0

    /**
     * The handler on the main looper runs every delayed retry on the main thread, where the
     * platform recognizer is driven.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var recognizer: PlatformRecognizer? = null
    private var intent = Intent()

    override fun start(
        languageTag: String,
        handsFree: Boolean,
        silenceMillis: Long,
        extendSilence: Boolean,
        wakePhrase: String,
        followup: Boolean,
    ) {
        // finish runs first, so the previous recognizer is destroyed, its callbacks become stale
        // and the mic is released before it is routed again.
        finish()
        sessionId++
        stopped = false
        this.extendSilence = extendSilence
        retryCount = 0
        dropCount = 0
        onDeviceFailed = false
        // Any throw from the availability check counts as unavailable.
        onDeviceAllowed = runCatching { PlatformRecognizer.isOnDeviceRecognitionAvailable(app) }.getOrDefault(false)
        intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        if (handsFree) {
            // The silence length is sent only in hands-free mode, for example 2500 ms when the
            // Recognizer default is used.
            intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, silenceMillis)
        }
        // The microphone is routed before listening so that the recognizer opens on the chosen
        // input.
        micInput.route()
        listen(sessionId, true)
    }

    private fun listen(session: Int, recreate: Boolean) {
        val onDevice = onDeviceAllowed && !onDeviceFailed
        var current = recognizer
        // A new recognizer is built when none exists, when the caller asks for one, or when the
        // on-device choice flipped. For example, if on-device is allowed and then fails, onDevice
        // becomes false while usingOnDevice is still true, so the on-device recognizer is
        // destroyed and a network one is made.
        if (current == null || recreate || onDevice != usingOnDevice) {
            current?.destroy()
            usingOnDevice = onDevice
            current = if (onDevice) PlatformRecognizer.createOnDeviceSpeechRecognizer(app) else PlatformRecognizer.createSpeechRecognizer(app)
            recognizer = current
        }
        // token is raised before the new listener is attached, so the previous attempt's listener
        // already holds an older value.
        token++
        current!!.setRecognitionListener(SpeechRecognitionListener(session, token, this))
        current.startListening(intent)
    }

    /** Listens again after [delayMs] if [session] is still the running one. */
    fun scheduleRetry(session: Int, delayMs: Long, recreate: Boolean) {
        // The session and stopped check runs when the post is delivered, so a stop, cancel or new
        // start during the delay drops the retry.
        handler.postDelayed({ if (session == sessionId && !stopped) listen(session, recreate) }, delayMs)
    }

    /** Ends the session: later callbacks of its attempts are stale. */
    fun finish() {
        stopped = true
        // Raising token makes late callbacks of the destroyed attempt stale. Clearing recognizer
        // makes the next listen build a fresh one.
        token++
        recognizer?.destroy()
        recognizer = null
        micInput.release()
    }

    /** Stops listening; the recognizer still delivers what it heard, then the session ends. */
    override fun stop() {
        // stopped is set so pending retries are dropped. The recognizer is neither destroyed nor
        // the mic released here, so its final result can still arrive.
        stopped = true
        recognizer?.stopListening()
    }

    override fun cancel() {
        finish()
    }

    companion object {
        @JvmStatic
        fun errorMessage(error: Int, input: AndroidSpeechInput): String = when (error) {
            PlatformRecognizer.ERROR_NETWORK, PlatformRecognizer.ERROR_NETWORK_TIMEOUT, PlatformRecognizer.ERROR_SERVER,
            PlatformRecognizer.ERROR_SERVER_DISCONNECTED -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_network)
            PlatformRecognizer.ERROR_AUDIO -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_audio)
            PlatformRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_permission)
            PlatformRecognizer.ERROR_RECOGNIZER_BUSY, PlatformRecognizer.ERROR_TOO_MANY_REQUESTS -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_busy)
            PlatformRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED, PlatformRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_language)
            else -> LocaleHelper.localizeContext(input.app).getString(R.string.speech_error_other, error)
        }
    }
}
