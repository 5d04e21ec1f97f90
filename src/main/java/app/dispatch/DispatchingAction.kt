package app.dispatch

import B.P_2
import E.i_2
import E.j
import E.z_2
import E1.d0_2
import F.M_2
import F.h0_2
import K.J_2
import V.P0_2
import V.R0_2
import V.W0_2
import V.u0_2
import V.v0_2
import V.w0_2
import Z.s2_2
import Z.x0_2
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.textclassifier.TextClassification
import app.locale2.LocaleHelper
import app.recording.FieldNoteRecorder
import app.speech.AudioRouter
import app.speech.Speaker
import app.speech.SpeechMode
import app.translate.LiveTranslator
import c0.X
import c0.q0_2
import kotlin.jvm.internal.Ref

/**
 * Общий класс для лямбд без параметров: kind выбирает действие, first и second — захваченные значения.
 */
class DispatchingAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {

    // Флаг в третьем аргументе не используется.
    constructor(store: d2.g_2, entry: d2.d_2, flag: Boolean) : this(16, store, entry)

    /**
     * This always builds kind 9, which passes block to d7.D_2.B wrapped in W0_2.
     */
    constructor(scope: d7.B_2, block: Function1<*, *>) : this(9, scope, block)

    /**
     * Each branch casts first and second to the types its kind expects. Pairing a kind with other
     * types throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            26 -> {
                (first as Speaker).speak(second as String, SpeechMode.NO_GLASSES)
                return Unit
            }
            0 -> {
                 val live = first as c0.v_2<*>
                 val provider = second as z_2
                 val value = live.value as i_2
                 val keyIndexMap = B8.p_2(provider.d.f.value as X6.d_2, value)
                 return j(provider, value, keyIndexMap)
             }
            1 -> {
                 val itemProvider = first as p0.e_2
                 val stateHolder = second as p0.b_2
                 return h0_2(itemProvider, F6.u_2.e, stateHolder)
             }
            2 -> {
                 val live = first as c0.v_2<*>
                 val provider = second as G.b_2
                 val value = live.value as G.u_2
                 val keyIndexMap = B8.p_2((provider.d.f as M_2).value as X6.d_2, value)
                 return G.v_2(provider, value, keyIndexMap)
             }
            3 -> {
                 val a = first as h1.w_2
                 val b = second as X<Any?>
                 // b is written only when b or c differs, which avoids redundant writes of an
                 // equal value.
                 if (!c1.M_2.b(a.b, (b.value as h1.w_2).b) || a.c != (b.value as h1.w_2).c) {
                     b.value = a
                 }
                 return Unit
             }
            4 -> {
                 val ref = first as Ref.ObjectRef<Any?>
                 val content = second as Function0<Any?>
                 ref.element = content.invoke()
                 return Unit
             }
            5 -> {
                 val host = first as R.f_2
                 val fn = second as Function0<Any?>
                 val packed = K2.v_2.Q(host.e0(fn.invoke() as P0.u_2))
                 return o1.j(packed)
             }
            6 -> {
                 val cache = first as N.b_2
                 val dialect = second as N.g_2
                 (cache as N.d_2).d.invoke(dialect)
                 return Unit
             }
            7 -> {
                 val context = first as Context
                 val request = second as TextClassification
                 // The request code comes from the text hash, or 0 for null text. With
                 // FLAG_UPDATE_CURRENT, a second request for the same text reuses that
                 // PendingIntent and replaces its extras.
                 val id = request.text?.hashCode() ?: 0
                 val pendingIntent = PendingIntent.getActivity(
                     context,
                     id,
                     request.intent,
                     PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                 )
                 // CanceledException is caught only on API 34 and above. Below that, it reaches
                 // the caller.
                 if (Build.VERSION.SDK_INT >= 34) {
                     try {
                         pendingIntent.send(d0_2.g(ActivityOptions.makeBasic()).toBundle())
                     } catch (e: PendingIntent.CanceledException) {
                         Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                     }
                 } else {
                     pendingIntent.send()
                 }
                 return Unit
             }
            8 -> {
                 val x = first as u0_2
                 val longPressOffset = ((second as X<*>).value as o1.l_2).a
                 val selection = x.f()
                 // picked keeps this starting value whenever no position can be computed below.
                 var picked = 9205357640488583168L
                 if (selection != null) {
                     val handle = x.e()
                     val mapped = if (handle == null) -1 else v0_2.`$SwitchMap$K$J_2`[handle.ordinal]
                     if (mapped != -1) {
                         picked = when (mapped) {
                             1 -> w0_2.r(x, longPressOffset, selection.a)
                             2 -> w0_2.r(x, longPressOffset, selection.b)
                             // A handle that maps to 3 throws instead of producing a position. A
                             // null or unmapped handle leaves picked unchanged.
                             3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                             else -> throw E6.f_2(0)
                         }
                     }
                 }
                 return y0.b_2(picked)
             }
            9 -> {
                 val scope = first as d7.B_2
                 val fn = second as Function1<Any?, Any?>
                 d7.D_2.B(scope, null, d7.C_2.UNDISPATCHED, W0_2(fn, null), 1)
                 return Unit
             }
            10 -> {
                 val x = first as P0_2
                 val tapOffset = ((second as X<*>).value as o1.l_2).a
                 var picked = 9205357640488583168L
                 val paragraph = x.i()
                 if (paragraph != null) {
                     val adjustedTap = paragraph.a
                     val t = x.m()
                     if (t != null && t.f.length != 0) {
                         val halftone = x.r.value as J_2?
                         val mapped = if (halftone == null) -1 else R0_2.`$SwitchMap$K$J_2`[halftone.ordinal]
                         if (mapped != -1) {
                             val anchor = when (mapped) {
                                 // Mapped values 1 and 2 take the anchor from the high 32 bits of
                                 // x.n().b, and 3 takes it from the low 32 bits.
                                 1, 2 -> x.n().b shr 32
                                 3 -> x.n().b and 0xffffffffL
                                 else -> throw E6.f_2(0)
                             }.toInt()
                             val layout = x.d
                             if (layout != null) {
                                 val para = layout.d()
                                 if (para != null) {
                                     val layoutScope = x.d
                                     if (layoutScope != null) {
                                         val m1 = layoutScope.a.a
                                         if (m1 != null) {
                                             // The offset is clamped to 0..length, so an anchor
                                             // past the text end still resolves to a valid line.
                                             val off = r4.a_2.h(x.b.r(anchor), 0, m1.f.length)
                                             val adjustedX = java.lang.Float.intBitsToFloat((para.d(adjustedTap) shr 32).toInt())
                                             val lk = para.a
                                             val lb = lk.b
                                             val line = lb.d(off)
                                             val lMinH = lk.e(line)
                                             val lMaxH = lk.f(line)
                                             // x зажимается в пределы строки, y берётся посередине строки.
                                             val lCenter = r4.a_2.g(adjustedX, Math.min(lMinH, lMaxH), Math.max(lMinH, lMaxH))
                                             // The position is kept only if tapOffset equals 0L or
                                             // the clamp moved x by at most half the high 32-bit
                                             // half of tapOffset.
                                             if (o1.l_2.a(tapOffset, 0L)
                                                 || !(Math.abs(adjustedX - lCenter) > (tapOffset shr 32).toInt() / 2)) {
                                                 val start = lb.f(line)
                                                 // This is the midpoint between lb.f(line) and
                                                 // lb.b(line). For 10 and 30 it gives 20.
                                                 val baseline2 = (lb.b(line) - start) / 2 + start
                                                 // Two floats are packed into one long, x in the high
                                                 // 32 bits and y in the low 32 bits.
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
                 return y0.b_2(picked)
             }
            11 -> {
                val a1 = first as s2_2
                val ctx = second as x0_2
                // Nothing is posted when a1 is already ctx.a. Otherwise ctx.c is triggered after
                // posting, if it is set.
                if (a1 != ctx.a) {
                    F6.q_2.z0(ctx.b, P_2(25, a1))
                    val pending = ctx.c
                    if (pending != null) {
                        pending.c()
                    }
                }
                return Unit
             }
            12 -> {
                val target = first as c.e_2
                target.c = second as Function0<Any?>
                return Unit
            }
            13 -> {
                val target = first as c.h_2
                target.d = second as Function2<Any?, Any?, Any?>
                return Unit
            }
            14 -> {
                val guard = first as S2.m_2
                val pop = second as q0_2
                // pop runs only while the counter reads exactly zero.
                if ((guard.f as m0.a_2).get() == 0) {
                    pop.invoke()
                }
                return Unit
            }
            15 -> {
                // Обход занятых слотов по байтам метаданных набора.
                val set = first as q.M_2<*>
                val visitor = second as c0.p_2
                val keys = set.b
                val layer = set.a
                // This is the last metadata word that gets visited. If layer has fewer than two
                // words, nothing is visited.
                val bitmap = layer.size - 2
                if (bitmap >= 0) {
                    var index = 0
                    while (true) {
                        var current = layer[index]
                        // A byte is skipped when its top bit is set and its lowest bit is clear.
                        // The group of eight is scanned unless every byte in it is like that.
                        if ((current.inv() shl 7) and current and -9187201950435737472L != -9187201950435737472L) {
                            // This is 8 for every word but the last, where index equals bitmap,
                            // and 7 there. So the last metadata word only has its low seven bytes
                            // checked.
                            val bitsA = 8 - (index - bitmap).inv().ushr(31)
                            for (i in 0 until bitsA) {
                                // A byte below 128 marks an occupied slot. Its key sits at index *
                                // 8 + i, so byte 3 of word 2 maps to keys[19].
                                if (current.and(0xffL) < 128L) {
                                    visitor.z(keys[(index shl 3) + i])
                                }
                                current = current.shr(8)
                            }
                            // A short count only happens on the last word, so the walk ends there.
                            if (bitsA != 8) break
                        }
                        if (index == bitmap) break
                        index++
                    }
                }
                return Unit
            }
            16 -> {
                val entry = first as d2.g_2
                val navEntry = second as d2.d_2
                // The list is rebuilt while holding entry.a, so concurrent edits cannot
                // interleave.
                synchronized(entry.a) {
                    val store = entry.b
                    val old = store.value as Iterable<d2.d_2>
                    val next = ArrayList<Any?>()
                    // The list is cut at the first entry equal to navEntry, dropping it and
                    // everything after. If none matches, all items are kept.
                    for (item in old) {
                        if (item == navEntry) {
                            break
                        }
                        next.add(item)
                    }
                    store.k(null, next)
                }
                return Unit
            }
            17 -> {
                (first as e2.o_2).e(second as d2.d_2, false)
                return Unit
            }
            18 -> {
                val recorder = first as FieldNoteRecorder
                val route = second as String
                // Only the recording whose id matches route is updated. A late callback for
                // another id changes nothing.
                if (recorder.currentId.value == route) {
                    if (!a7.m_2.W0(recorder.pendingErrorDetail)) {
                        val message = LocaleHelper.localizedContext(recorder.context).getString(2131755970, recorder.pendingErrorDetail)
                        recorder.notifyError(message)
                        // The detail is cleared after it is reported, so the same error is shown
                        // only once.
                        recorder.pendingErrorDetail = ""
                    }
                    recorder.isActive = false
                    // If 15 s or more have passed since the last attempt, the counter restarts
                    // from zero.
                    if (SystemClock.elapsedRealtime() - recorder.lastAttemptAt >= 15000L) {
                        recorder.retryCount = 0
                    }
                    val now = SystemClock.elapsedRealtime()
                    val attempt = recorder.retryCount + 1
                    // The delay is attempt * 2 s, capped at 10 s. Attempt 1 waits 2000 ms, attempt
                    // 3 waits 6000 ms, and attempt 5 or later waits 10000 ms. A counter below zero
                    // still counts as attempt 1.
                    recorder.nextRetryAt = minOf((if (attempt >= 1) attempt else 1) * 2000L, 10000L) + now
                }
                return Unit
            }
            19 -> {
                val translator = first as LiveTranslator
                val request = second as E3.d_2
                // Identity is checked so a callback from an older request cannot finish a newer
                // one.
                if (translator.currentRequest === request) {
                    translator.finish()
                }
                return Unit
            }
            20 -> {
                val client = first as k6.J_2
                val throwable = second as Throwable
                client.a.c("Error configure stream, ".plus(C5.b_2.r(throwable)))
                return Unit
            }
            21 -> {
                val sender = first as k6.P_2
                val throwable = second as Throwable
                sender.a.c("Error send packet, ".plus(C5.b_2.r(throwable)))
                return Unit
            }
            22 -> {
                val language = first as String
                (second as X<Any?>).value = null
                LocaleHelper.applyLanguage(language)
                return Unit
            }
            23 -> {
                val owner = first as m6.f_2
                val source = second as m6.r_2
                val message = m6.l_2(owner)
                message.d = source.c()
                message.c = source.b()
                return message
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
                    // A failure while removing the listener is passed to r4.a_2.m and not
                    // rethrown.
                    try {
                        router.audioManager.removeOnCommunicationDeviceChangedListener(engineOn)
                    } catch (t: Throwable) {
                        r4.a_2.m(t)
                    }
                }
                return Unit
            }
            27 -> {
                val holder = first as S2.s_2
                val onLoaded = second as Function0<Any?>
                // holder.g always runs before onLoaded.
                val onFolder = holder.g as Function0<Any?>
                onFolder.invoke()
                onLoaded.invoke()
                return Unit
            }
            28 -> {
                val feedback = first as G0.a_2
                val content = second as Function0<Any?>
                (feedback as G0.c_2).a(0)
                content.invoke()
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
