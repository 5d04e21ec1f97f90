package app.dispatch

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import app.locale2.LocaleHelper
import app.locale2.setLocaleTag
import app.recording.FieldNoteRecorder
import app.speech.AudioRouter
import app.speech.Speaker
import app.speech.SpeakResult
import app.translate.LiveTranslator
import kotlin.jvm.internal.Ref

/**
 * Общий класс для лямбд без параметров: kind выбирает действие, first и second — захваченные значения.
 */
class DispatchingAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {

    /**
     * Each branch casts first and second to the types its kind expects. Pairing a kind with other
     * types throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            26 -> {
                (first as Speaker).finishUtterance(second as String, SpeakResult.NO_GLASSES)
                return Unit
            }
            4 -> {
                 val ref = first as Ref.ObjectRef<Any?>
                 val content = second as Function0<Any?>
                 ref.element = content.invoke()
                 return Unit
             }
            18 -> {
                val recorder = first as FieldNoteRecorder
                val route = second as String
                // Only the recording whose id matches route is updated. A late callback for
                // another id changes nothing.
                if (recorder.activeSessionId.value == route) {
                    if (!recorder.pendingErrorDetail.isBlank()) {
                        val message = LocaleHelper.localizeContext(recorder.app).getString(2131755970, recorder.pendingErrorDetail)
                        recorder.notifyError(message)
                        // The detail is cleared after it is reported, so the same error is shown
                        // only once.
                        recorder.pendingErrorDetail = ""
                    }
                    recorder.captureActive = false
                    // If 15 s or more have passed since the last attempt, the counter restarts
                    // from zero.
                    if (SystemClock.elapsedRealtime() - recorder.saveStartedAt >= 15000L) {
                        recorder.retryAttempts = 0
                    }
                    val now = SystemClock.elapsedRealtime()
                    val attempt = recorder.retryAttempts + 1
                    // The delay is attempt * 2 s, capped at 10 s. Attempt 1 waits 2000 ms, attempt
                    // 3 waits 6000 ms, and attempt 5 or later waits 10000 ms. A counter below zero
                    // still counts as attempt 1.
                    recorder.nextRetryAt = minOf((if (attempt >= 1) attempt else 1) * 2000L, 10000L) + now
                }
                return Unit
            }
            19 -> {
                val translator = first as LiveTranslator
                val request = second
                // Identity is checked so a callback from an older request cannot finish a newer
                // one.
                if (translator.session === request) {
                    translator.reset()
                }
                return Unit
            }
            22 -> {
                val language = first as String
                (second as MutableState<Any?>).value = null
                setLocaleTag(language)
                return Unit
            }
            24 -> {
                val router = first as AudioRouter
                val route = second as AudioDeviceInfo
                val engineOn = if (router.useCommunicationDevice) router.audioManager.communicationDevice else null
                // This is false whenever useCommunicationDevice is off, even if the ids would
                // match.
                val matches = router.useCommunicationDevice && engineOn != null && engineOn.id == route.id
                return matches
            }
            25 -> {
                val listenerRef = first as Ref.ObjectRef<*>
                val router = second as AudioRouter
                val engineOn = listenerRef.element as AudioManager.OnCommunicationDeviceChangedListener?
                if (engineOn != null) {
                    // A failure while removing the listener is kept as a failed Result and not
                    // rethrown.
                    try {
                        router.audioManager.removeOnCommunicationDeviceChangedListener(engineOn)
                    } catch (t: Throwable) {
                        Result.failure<Unit>(t)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind not listed above runs first and then second as two callbacks, in that
                // order.
                val before = first as Function0<Any?>
                val after = second as Function0<Any?>
                before.invoke()
                after.invoke()
                return Unit
            }
        }
    }
}
