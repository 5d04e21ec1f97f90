package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import R0.k0_2
import c0.S_2
import c0.V0_2
import c0.X
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.data.FieldNote
import ca.weltatec.belvito.glasses.GlassesSessionService
import com.meta.wearable.dat.core.types.Device
import g0.K_2
import glasses.ServiceControl
import glasses.StreamMode
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import messages.Messages
import ai.anthropic.ModelInfo
import options.OptionItem
import replay.ReplayState
import replay.ReplayTask
import app.util.K0_2
import screens.LinkItem
import screens.LoadTask
import screens.VoiceUpdate
import speech.Voice
import app.settings.UserSettings
import app.preview.SessionStatus
import stream.StreamChoice
import util.AppUtils
import app.belvito.bridge.AppViewModel
import x.R1_2

/**
 * Each kind casts first, second and third to its own types, so building a kind with other argument
 * types throws ClassCastException when invoked.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * This constructor always builds kind 3; the state argument is not kept.
     */
    constructor(composer: c0.F_2, changes: g0.a_2, slots: f0.g_2, state: S_2) :
        this(composer, changes, slots, 3)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // The provider is rebuilt from the current content and range on every invoke.
                val contentState = first as c0.v_2
                val listState = second as ListState
                val scope = third as ItemScope
                val content = contentState.value as IntervalContent
                val range = listState.position.range.value as X6.d_2
                val keyIndexMap = B8.p_2(range, content)
                LazyItemProvider(listState, content, scope, keyIndexMap)
            }
            1 -> {
                val contentState: V0_2 = first as X
                val keyState: V0_2 = second as X
                val count = third as Function0<Any?>
                val content = contentState.value as Function4<Any?, Any?, Any?, Any?, Any?>
                val key = keyState.value as Function1<Any?, Any?>
                // count is called on every invoke and must return a Number.
                val intValue = (count.invoke() as Number).toInt()
                G.u_2(content, key, intValue)
            }
            2 -> {
                val node = first as H.j
                val rect = H.j.K0(node, second as k0_2, third as L0.d_2)
                val result: y0.c_2?
                if (rect != null) {
                    val requester = node.s
                    if (o1.l_2.a(requester.z, x.j.a)) {
                        A.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips the sign of both packed offset components
                    result = rect.j(requester.O0(rect, requester.L0(), 0L) xor -0x7FFFFFFF80000000L)
                } else {
                    result = null
                }
                result
            }
            3 -> {
                val composer = first as c0.F_2
                val changeList = second as g0.a_2
                val slots = third as f0.g_2
                val changes = composer.M
                val previousList = changes.b
                // Every field swapped in here is put back in a finally block, innermost first, so
                // the composer's list, slots, ids, invalidations and flag return to their prior
                // values even when the body throws.
                try {
                    changes.b = changeList
                    val previousSlots = composer.G
                    val previousIds = composer.o
                    val previousInvalidations = composer.v
                    // Ids and invalidations are cleared for the nested pass and restored
                    // afterwards.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = slots
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            // This always throws, and the finally blocks above still run before it
                            // leaves invoke.
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        composer.G = previousSlots
                        composer.o = previousIds
                        composer.v = previousInvalidations
                    }
                } finally {
                    changes.b = previousList
                }
            }
            4 -> {
                val anchor = first as f0.b_2?
                val selection = second as f0.k_2
                val builder = third as K_2
                if (anchor != null) {
                    // The shift is the anchor's position minus the current t, so the selection
                    // lands on the anchor.
                    selection.a(selection.c(anchor) - selection.t)
                }
                val offset = selection.t
                var tag: Int? = null
                val items: List<*> = K0_2.f(selection, null, offset, null)
                val last = F6.l_2.U0(items) as r0.b_2?
                if (last != null) {
                    tag = last.c
                }
                var extra: List<*> = builder.b(tag)
                // When the last item has a tag, only the first extra entry is rebuilt to carry it;
                // the rest are kept as they are.
                if (tag != null && !extra.isEmpty()) {
                    val head = F6.l_2.K0(extra) as r0.b_2
                    val rest = F6.l_2.H0(extra, 1)
                    val headIndex = head.a
                    val headValue = head.b
                    extra = F6.l_2.X0(L3.a_2.d0(r0.b_2(headIndex, headValue, tag)), rest)
                }
                val combined = F6.l_2.X0(items, extra)
                val flag = builder.g()
                r0.a_2(combined, flag)
            }
            5 -> {
                val owner = first as m0.b_2
                val scheduler = second as A8.c_2
                val token = third as kotlin.jvm.internal.u_2
                owner.a()
                val counter: AtomicInteger = scheduler.g as m0.a_2
                val expected = token.e
                var current: Int
                // Bits 27 to 30 of the counter must equal the token's value for a decrement; e.g.
                // 0x18000005 gives (0x18000005 ushr 27) and 0xf = 3, so an expected 3 writes
                // 0x18000004. Otherwise the same value is written back, and the loop retries only
                // if another thread changed it in between.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                Unit
            }
            6 -> {
                val name = first as String
                val busy: V0_2 = second as X
                val selection = third as X
                // Nothing is released while busy; the selection is cleared before the release.
                if (!(busy.value as Boolean)) {
                    selection.value = null
                    AppUtils.release(name)
                }
                Unit
            }
            7 -> {
                val activity: Activity = first as MainActivity
                val link = second as LinkItem
                (third as X).value = true
                val url = link.url
                try {
                    val uri = Uri.parse(url)
                    activity.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                Unit
            }
            8 -> {
                val viewModel = first as AppViewModel
                val context = second as Context
                val settings = third as V0_2
                val speaker = viewModel.dictation.speaker
                // The string comes from a context localized to the user's chosen language, not the
                // system locale.
                val string = AppUtils.localizedContext(context, (settings.value as UserSettings).language).getString(2131755067)
                speaker.speak(string)
                Unit
            }
            9 -> {
                val viewModel = first as AppViewModel
                val note = second as FieldNote
                val name = third as String
                val repository = viewModel.noteRepository
                val id = note.id
                val notesDir = repository.notesDir
                val file = File(notesDir, id)
                // The note's directory is created first; decodeFile returns null when the file is
                // missing or cannot be decoded.
                file.mkdirs()
                BitmapFactory.decodeFile(File(file, name).absolutePath)
            }
            10 -> {
                val controller = (first as AppViewModel).replayController
                val mode: V0_2 = second as X
                val duration: V0_2 = third as X
                // Any other mode, including null, stops the controller.
                if ((mode.value as String?) == "replay") {
                    // A duration that is not a whole number throws NumberFormatException here.
                    val seconds = (duration.value as String).toInt()
                    val app = controller.app
                    val errorMessage = controller.errorMessage
                    val state = controller.state
                    // A start is only attempted from IDLE; in any other state this does nothing.
                    if (state.value == ReplayState.IDLE) {
                        val messageId: Int
                        if (!(controller.connection.status.connected.value as Boolean)) {
                            messageId = 2131756169
                            Messages.post(app, messageId, errorMessage)
                        } else if (!F6.k_2.B0(arrayOf(15, 30)).contains(seconds)) {
                            messageId = 2131756158
                            Messages.post(app, messageId, errorMessage)
                        } else if (controller.hasPermission.invoke() as Boolean &&
                            controller.device.mode.state.value == StreamMode.OFF
                        ) {
                            val error = controller.checkStart(0, seconds)
                            if (error != null) {
                                errorMessage.k(null, error)
                            } else {
                                // State, active flag, elapsed time and error are all reset before
                                // the timer restarts and the job is launched.
                                state.k(null, ReplayState.STARTING)
                                controller.isActive.k(null, true)
                                controller.elapsed.k(null, 0)
                                errorMessage.j(null)
                                com.facebook.wearable.airship.api.a_2.u(app, 2131756217, "getString(...)", controller.status, null)
                                controller.timer.reset()
                                controller.job = d7.D_2.B(controller.scope, null, null, ReplayTask(seconds, null, controller), 3)
                            }
                        } else {
                            // Reached when permission is missing or the stream mode is not OFF.
                            messageId = 2131756218
                            Messages.post(app, messageId, errorMessage)
                        }
                    }
                } else {
                    controller.stop()
                }
                Unit
            }
            11 -> {
                val callback = first as Function1<Any?, Any?>
                val voice = second as Voice
                val dialogVisible = third as X
                callback.invoke(VoiceUpdate(voice, 2))
                dialogVisible.value = false
                Unit
            }
            12 -> {
                val callback = first as Function1<Any?, Any?>
                val viewModel = second as AppViewModel
                val device = third as Device
                callback.invoke(c0.r0_2(21, device))
                val manager = viewModel.glassesManager
                val name = device.name
                manager.deviceName = name
                val glassesManager = viewModel.glassesManager
                // Disconnect first, then reconnect with auto reconnect after 1500 ms.
                glassesManager.disconnect()
                glassesManager.connected = false
                glassesManager.autoReconnect = true
                glassesManager.connectAfter(1500L)
                Unit
            }
            13 -> {
                val callback = first as Function1<Any?, Any?>
                val option = second as OptionItem
                val dialogVisible = third as X
                callback.invoke(option)
                dialogVisible.value = false
                Unit
            }
            14 -> {
                val callback = first as Function1<Any?, Any?>
                val model = second as ModelInfo
                val dialogVisible = third as X
                callback.invoke(model.id)
                dialogVisible.value = false
                Unit
            }
            15 -> {
                val scope = first as d7.B_2
                val loading = second as X
                val error = third as X
                // Both flags are set before the task starts, so the task's own updates are not
                // overwritten.
                loading.value = true
                error.value = null
                d7.D_2.B(scope, null, null, LoadTask(error, loading, null), 3)
                Unit
            }
            16 -> {
                val viewModel = first as AppViewModel
                val activity: Activity = second as MainActivity
                (third as X).value = false
                val app = viewModel.app
                try {
                    viewModel.captureSession.stop()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    val streamController = viewModel.streamController
                    streamController.setStatus(SessionStatus.IDLE)
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.playback.release()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.recognizer.stop()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.replayController.shutdown()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.tracker.stop()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.syncWorker.stop()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    val dictation = viewModel.dictation
                    dictation.stop()
                    dictation.speaker.shutdown()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    viewModel.glassesManager.disconnect()
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    ServiceControl.setEnabled(app, false)
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    // The stream flag is cleared and refreshed before the session flag.
                    GlassesSessionService.streamActive = false
                    ServiceControl.refresh(app)
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                try {
                    GlassesSessionService.sessionActive = false
                    ServiceControl.refresh(app)
                } catch (e: Throwable) {
                    r4.a_2.m(e)
                }
                activity.finishAndRemoveTask()
                Unit
            }
            17 -> {
                val callback = first as Function1<Any?, Any?>
                val choice = second as StreamChoice
                val dialogVisible = third as X
                callback.invoke(choice)
                dialogVisible.value = false
                Unit
            }
            else -> {
                val node = first as x.i_2
                val target = second as R1_2
                val request = third as x.c_2
                val queue = node.x_3
                // Requests are taken from the end. A null rect or one passing M0 has its
                // continuation resumed and is removed; the first non-null rect failing M0 stops
                // the loop and stays queued.
                while (true) {
                    val requests = queue.a
                    var size = requests.g
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (requests.e[size] as x.f_2).a.invoke() as y0.c_2?
                    if (rect != null && !x.i_2.M0(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    val pending = queue.a
                    (pending.m(pending.g - 1) as x.f_2).b.resumeWith(Result.success(Unit))
                }
                // node.y is cleared only once its rect passes M0.
                if (node.y) {
                    val rect = node.w.invoke() as y0.c_2?
                    if (rect != null && x.i_2.M0(node, rect, 0L, 0L, 3)) {
                        node.y = false
                    }
                }
                target.e = x.i_2.K0(node, request, 0L)
                Unit
            }
        }
}
