/*
 * Runs one of several small parameterless actions chosen by an integer kind, using the captured
 * values first and second as inputs. Each branch of invoke casts both values to the types its
 * action needs, so a kind paired with values of other types fails with a ClassCastException. Most
 * branches perform a side effect and return Unit. The text selection branch returns an Offset and
 * the audio device check returns a Boolean. Any kind without its own branch treats both values as
 * functions and calls them in order.
 */
package app.dispatch

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.SystemClock
import androidx.collection.ScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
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
     * The result type depends on the branch, so a caller must know which kind it built before
     * reading the returned value.
     */
    override fun invoke(): Any? {
        when (kind) {
            26 -> {
                (first as Speaker).finishUtterance(second as String, SpeakResult.NO_GLASSES)
                return Unit
            }
            // Runs the captured function and stores its result in the shared reference, so the
            // caller can read it after invoke returns.
            4 -> {
                 val ref = first as Ref.ObjectRef<Any?>
                 val content = second as Function0<Any?>
                 ref.element = content.invoke()
                 return Unit
             }
            3 -> {
                 val a = first as TextFieldValue
                 // The state is read as a TextFieldValue for the comparison, so it must already
                 // hold one.
                 val b = second as MutableState<Any?>
                 // b is written only when the selection or composition differs, which avoids
                 // redundant writes of an equal value.
                 if (a.selection != (b.value as TextFieldValue).selection || a.composition != (b.value as TextFieldValue).composition) {
                     b.value = a
                 }
                 return Unit
             }
            // Computes a point inside the text for the dragged handle. The result keeps the
            // initial value of picked unless every lookup is non-null and the drag lies close
            // enough to the anchor's line.
            10 -> {
                 val x = first as TextFieldSelectionManager
                 // An IntSize keeps its width in the upper 32 bits, and that width later bounds
                 // how far the drag may stray horizontally.
                 val tapOffset = ((second as MutableState<*>).value as IntSize).packedValue
                 var picked = 9205357640488583168L
                 val paragraph = x.currentDragPosition
                 if (paragraph != null) {
                     val adjustedTap = paragraph.packedValue
                     val t = x.transformedText
                     if (t != null && t.text.length != 0) {
                         val halftone = x.draggingHandle
                         // A missing handle maps to -1 and stops the search. Otherwise ordinals 0,
                         // 1 and 2 become 1, 2 and 3.
                         val mapped = if (halftone == null) -1 else halftone.ordinal + 1
                         if (mapped != -1) {
                             val anchor = when (mapped) {
                                 // Mapped values 1 and 2 take the anchor from the selection's
                                 // start, and 3 takes it from its end.
                                 1, 2 -> x.value.selection.start
                                 3 -> x.value.selection.end
                                 else -> throw NoWhenBranchMatchedException()
                             }
                             val layout = x.state
                             if (layout != null) {
                                 val para = layout.layoutResult
                                 if (para != null) {
                                     val layoutScope = x.state
                                     if (layoutScope != null) {
                                         val m1 = layoutScope.textDelegate.text
                                         if (m1 != null) {
                                             // The anchor is mapped into transformed text and
                                             // clamped to its length, so an offset past the end
                                             // still finds the last line.
                                             val off = x.offsetMapping.originalToTransformed(anchor).coerceIn(0, m1.text.length)
                                             // Only the x coordinate, taken from the upper 32 bits
                                             // after translation into inner text coordinates, is
                                             // kept from the drag position.
                                             val adjustedX = java.lang.Float.intBitsToFloat((para.translateDecorationToInnerCoordinates(Offset(adjustedTap)).packedValue shr 32).toInt())
                                             val lk = para.value
                                             val lb = lk.multiParagraph
                                             val line = lb.getLineForOffset(off)
                                             val lMinH = lk.getLineLeft(line)
                                             val lMaxH = lk.getLineRight(line)
                                             // x зажимается в пределы строки, y берётся посередине строки.
                                             val lCenter = adjustedX.coerceIn(Math.min(lMinH, lMaxH), Math.max(lMinH, lMaxH))
                                             // A zero size skips the distance check. Otherwise the
                                             // drag must lie within half the width of the clamped
                                             // x. For a line from 10 to 100, x 120 clamps to 100,
                                             // and a width of 30 allows 15, so a distance of 20
                                             // rejects it.
                                             if (tapOffset == 0L
                                                 || !(Math.abs(adjustedX - lCenter) > (tapOffset shr 32).toInt() / 2)) {
                                                 val start = lb.getLineTop(line)
                                                 // This is the midpoint between the line's top and
                                                 // bottom. For 10 and 30 it gives 20.
                                                 val baseline2 = (lb.getLineBottom(line) - start) / 2 + start
                                                 // x and y are packed as raw float bits into the high
                                                 // and low halves of the Offset value.
                                                 picked = (java.lang.Float.floatToRawIntBits(lCenter).toLong() shl 32) or
                                                     (java.lang.Float.floatToRawIntBits(baseline2).toLong() and 0xffffffffL)
                                             }
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
                 return Offset(picked)
             }
            15 -> {
                // Обход занятых слотов по байтам метаданных набора.
                val set = first as ScatterSet<*>
                val visitor = second as ControlledComposition
                val keys = set.elements as Array<Any>
                val layer = set.metadata
                // bitmap is the index of the last metadata word examined. With fewer than two
                // words the loop never runs.
                val bitmap = layer.size - 2
                if (bitmap >= 0) {
                    var index = 0
                    while (true) {
                        var current = layer[index]
                        if ((current.inv() shl 7) and current and -9187201950435737472L != -9187201950435737472L) {
                            // Words before the last give 8 slots and the last gives 7. For index 0
                            // and bitmap 2, the inverse of -2 is 1, which shifts to 0 and gives 8.
                            // At index equal to bitmap, the inverse of 0 is -1, which shifts to 1
                            // and gives 7.
                            val bitsA = 8 - (index - bitmap).inv().ushr(31)
                            for (i in 0 until bitsA) {
                                // A byte below 128 selects the element at word index times 8 plus
                                // the byte's position, and shifting by 8 exposes the next byte.
                                if (current.and(0xffL) < 128L) {
                                    visitor.recordWriteOf(keys[(index shl 3) + i])
                                }
                                current = current.shr(8)
                            }
                            // A short count happens only on the last word, so the loop ends there.
                            if (bitsA != 8) break
                        }
                        if (index == bitmap) break
                        index++
                    }
                }
                return Unit
            }
            17 -> {
                (first as DialogNavigator).popBackStack(second as NavBackStackEntry, false)
                return Unit
            }
            // Runs only while the recorder's active session still equals the captured route, so an
            // action left over from an earlier session does nothing.
            18 -> {
                val recorder = first as FieldNoteRecorder
                val route = second as String
                if (recorder.activeSessionId.value == route) {
                    if (!recorder.pendingErrorDetail.isBlank()) {
                        // The pending detail is sent once as the argument of a localized message,
                        // then cleared so it is not reported again.
                        val message = LocaleHelper.localizeContext(recorder.app).getString(2131755970, recorder.pendingErrorDetail)
                        recorder.notifyError(message)
                        recorder.pendingErrorDetail = ""
                    }
                    recorder.captureActive = false
                    // A save that started at least 15 seconds ago resets the attempt count, so the
                    // delays start over from the shortest.
                    if (SystemClock.elapsedRealtime() - recorder.saveStartedAt >= 15000L) {
                        recorder.retryAttempts = 0
                    }
                    val now = SystemClock.elapsedRealtime()
                    val attempt = recorder.retryAttempts + 1
                    // The wait is attempt times 2 seconds, capped at 10. Attempt 3 waits 6000 ms,
                    // and attempt 6 would wait 12000 but is capped at 10000. retryAttempts is not
                    // incremented here.
                    recorder.nextRetryAt = minOf((if (attempt >= 1) attempt else 1) * 2000L, 10000L) + now
                }
                return Unit
            }
            19 -> {
                val translator = first as LiveTranslator
                val request = second
                // Compares by identity, so only the exact session captured with this action is
                // reset.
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
                // Reads the communication device only when the router uses one. The result is true
                // only if that device exists and has the same id as the captured device.
                val engineOn = if (router.useCommunicationDevice) router.audioManager.communicationDevice else null
                return router.useCommunicationDevice && engineOn != null && engineOn.id == route.id
            }
            25 -> {
                val listenerRef = first as Ref.ObjectRef<*>
                val router = second as AudioRouter
                // The reference may still be empty, and then nothing is removed.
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
            28 -> {
                val feedback = first as HapticFeedback
                val content = second as Function0<Any?>
                (feedback as PlatformHapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                content.invoke()
                return Unit
            }
            else -> {
                // before always runs first, and an exception from it means after is never called.
                val before = first as Function0<Any?>
                val after = second as Function0<Any?>
                before.invoke()
                after.invoke()
                return Unit
            }
        }
    }
}
