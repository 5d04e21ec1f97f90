package work.constraints

import V.j0_2
import Z.U2_2
import Z.t0_2
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.glasses.GlassesManager
import app.locale.localizeContext
import app.export.Mp4Writer
import app.export.RecordingController
import app.source.SourceRecord
import app.speech.SpeechCompleted
import app.speech.SpeechEngine
import app.preview.TextureSurface
import c0.X
import ca.weltatec.belvito.entry.GlassesTileService
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.speech.types.SpeechState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import t.E0_2
import t.y_2
import work.model.RecordMapper
import work.model.WorkSpec

/**
 * One collector class serves several flows, and kind picks the branch. The types of receiver and
 * captured differ per kind, and a mismatched pair fails with ClassCastException on the first emit.
 */
internal class ConstraintsTrackerCollector(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ConstraintsState
                (receiver as ConstraintsListener).onConstraintsStateChanged(captured as WorkSpec, state)
            }
            1 -> {
                val target = (value as y0.b_2).a
                val animatable = receiver as t.c_2
                // Animate only when both packed positions are specified (not NaN) and their y differs.
                if (((animatable.d() as y0.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as y0.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (captured as CoroutineScope).launch(
                        block = j0_2(animatable, target, null) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    // When the condition fails, the target goes through e in this same coroutine,
                    // so the collector is suspended until e returns. The launch above does not
                    // hold up the collector.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        animatable.e(continuation, y0.b_2(target))
                    }
                }
            }
            2 -> {
                val interaction = value as z.i_2
                val node = receiver as Y.a_2
                if (interaction is z.o_2) {
                    // While node.A is false, z.o_2 values are handed to node.B instead of node.K0.
                    if (node.A) {
                        node.K0(interaction)
                    } else {
                        node.B.a(interaction)
                    }
                } else {
                    val scope = captured as CoroutineScope
                    var stateLayer: C0.a_2? = node.x
                    // The state layer is built lazily on the first interaction that is not z.o_2,
                    // and it is reused for every later value.
                    if (stateLayer == null) {
                        val bounded = node.t_3
                        val rippleAlpha: t0_2 = node.w
                        stateLayer = C0.a_2()
                        stateLayer.a = bounded
                        stateLayer.b = rippleAlpha
                        stateLayer.c = t.d_2.a(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        R0.l_2.m(node)
                        node.x = stateLayer
                    }
                    // The entries are kept in arrival order. The ending types remove their start
                    // through .a, so the last remaining entry decides the visual state.
                    val interactions = stateLayer.d as ArrayList<Any?>
                    if (interaction is z.g_2) {
                        interactions.add(interaction)
                    } else if (interaction is z.h_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is z.d_2) {
                        interactions.add(interaction)
                    } else if (interaction is z.e_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is z.b_2) {
                        interactions.add(interaction)
                    } else if (interaction is z.c_2) {
                        interactions.remove(interaction.a)
                    } else {
                        if (interaction !is z.a_2) {
                            // Types not listed here return early and leave both the list and
                            // stateLayer.e untouched.
                            return
                        }
                        interactions.remove(interaction.a)
                    }
                    val newInteraction = interactions.lastOrNull() as z.i_2?
                    if ((stateLayer.e as z.i_2?) != newInteraction) {
                        if (newInteraction != null) {
                            (stateLayer.b as t0_2).invoke()
                            val isHover = newInteraction is z.g_2
                            // z.g_2 gets 0.08, z.d_2 gets 0.1 and z.b_2 gets 0.16. Any other type
                            // that reaches the top gets 0.0.
                            val targetAlpha = if (isHover) {
                                0.08f
                            } else if (newInteraction is z.d_2) {
                                0.1f
                            } else if (newInteraction is z.b_2) {
                                0.16f
                            } else {
                                0.0f
                            }
                            var spec: E0_2 = Y.f_2.a
                            if (!isHover) {
                                if (newInteraction is z.d_2) {
                                    spec = E0_2(45, 0, y_2.c)
                                } else if (newInteraction is z.b_2) {
                                    spec = E0_2(45, 0, y_2.c)
                                }
                            }
                            scope.launch(
                                block = Y.h_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            val previous = stateLayer.e as z.i_2?
                            var spec: E0_2 = Y.f_2.a
                            // The E0_2(150, 0, y_2.c) spec is used only when the entry that just
                            // left was a z.b_2. Every other case keeps Y.f_2.a.
                            if (previous !is z.g_2 && (previous !is z.d_2 && previous is z.b_2)) {
                                spec = E0_2(150, 0, y_2.c)
                            }
                            scope.launch(
                                block = Y.i_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // Recording the top entry here is what lets the next emit detect a change.
                        stateLayer.e = newInteraction
                    }
                }
            }
            3 -> {
                val interaction = value as z.i_2
                val pressCount = receiver as Ref.IntRef
                var pressed = true
                // This acts as a counter. z.m_2 adds one, and z.n_2 or z.l_2 subtract one. The
                // state counts as pressed while the count is above zero, and zero or below means
                // released.
                if (interaction is z.m_2) {
                    pressCount.element++
                } else if (interaction is z.n_2) {
                    pressCount.element--
                } else if (interaction is z.l_2) {
                    pressCount.element--
                }
                if (pressCount.element <= 0) {
                    pressed = false
                }
                val node = captured as U2_2
                // R0.l_2.n runs only when node.v actually flips.
                if (node.v != pressed) {
                    node.v = pressed
                    R0.l_2.n(node)
                }
            }
            4 -> {
                val mapper = captured as a0.n_2
                val pressMap = mapper.b as MutableMap<Any?, Any?>
                val downstream = receiver as FlowCollector<Any?>
                var interaction = value as z.i_2
                if (interaction is z.m_2) {
                    // The original press is mapped to its shifted copy. A later z.l_2 or z.n_2
                    // whose .a is the original then gets rewritten to point at the copy the
                    // downstream saw. A repeated press overwrites its entry.
                    val shifted = z.m_2(y0.b_2.d(interaction.a, mapper.a))
                    pressMap.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is z.l_2) {
                    // When no entry is found, the value is passed on unchanged.
                    val press = pressMap.remove(interaction.a) as z.m_2?
                    if (press != null) {
                        interaction = z.l_2(press)
                    }
                } else if (interaction is z.n_2) {
                    val press = pressMap.remove(interaction.a) as z.m_2?
                    if (press != null) {
                        interaction = z.n_2(press)
                    }
                }
                downstream.emit(interaction)
            }
            5 -> {
                val downstream = receiver as FlowCollector<Any?>
                val resolved = RecordMapper.convert(captured as RecordMapper, value as SourceRecord)
                downstream.emit(resolved)
            }
            6 -> {
                val state = value as DeviceSessionState
                val _receiver: TileService = receiver as GlassesTileService
                // If the tile is null there is nothing to update, so the state is left alone.
                val tile: Tile = _receiver.qsTile ?: return
                val _captured = captured as GlassesManager
                // STARTING and PAUSED both show the tile as active, just like streaming. For the
                // subtitle, streaming takes priority over starting.
                val starting = state == DeviceSessionState.STARTING || state == DeviceSessionState.PAUSED
                tile.setState(if (_captured.isStreaming() || starting) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE)
                tile.setSubtitle(
                    if (_captured.isStreaming()) {
                        _receiver.localizeContext().getString(2131755272)
                    } else {
                        if (starting) {
                            _receiver.localizeContext().getString(2131755273)
                        } else {
                            _receiver.localizeContext().getString(2131755642)
                        }
                    },
                )
                tile.updateTile()
            }
            7 -> {
                val frame = value as VideoFrame
                (receiver as Mp4Writer).writeVideoFrame(
                    frame.buffer,
                    frame.width,
                    frame.height,
                    frame.presentationTimeUs,
                    frame.isCodecConfig,
                    System.nanoTime(),
                )
                val decoder = (captured as RecordingController).hevcDecoder
                val buffer = frame.buffer
                val width = frame.width
                val height = frame.height
                decoder.decode(frame.presentationTimeUs, buffer, width, height, frame.isCodecConfig)
            }
            8 -> {
                val predicate = receiver as suspend (Any?) -> Boolean
                // Stops the upstream flow at the first rejected value.
                if (!predicate(value)) {
                    throw h7.a_2(this)
                }
                val collector = captured as FlowCollector<Any?>
                collector.emit(value)
            }
            9 -> {
                val predicate = receiver as suspend (Any?) -> Boolean
                // Keeps the first matching value and stops the upstream flow.
                if (predicate(value)) {
                    (captured as Ref.ObjectRef<Any?>).element = value
                    throw h7.a_2(this)
                }
            }
            10 -> {
                val downstream = receiver as FlowCollector<Any?>
                val action = captured as suspend (Any?) -> Any?
                action(value)
                // The action finishes before the value moves downstream.
                downstream.emit(value)
            }
            11 -> {
                val frame = value as VideoFrame
                val _receiver = receiver as TextureSurface
                val buffer = frame.buffer
                val width = frame.width
                val height = frame.height
                val presentationTimeUs = frame.presentationTimeUs
                val codecConfig = frame.isCodecConfig
                // This lock keeps the size, the stored config bytes and ready consistent with any
                // other code that locks the same TextureSurface.
                synchronized(_receiver) {
                    // Frames with zero or negative size keep the last known source size.
                    if (width > 0 && height > 0) {
                        _receiver.sourceWidth = width
                        _receiver.sourceHeight = height
                    }
                    if (codecConfig) {
                        // Copying from a duplicate leaves the buffer's own position untouched for
                        // the decode below. The rewind makes the copy start at byte zero.
                        val dup = buffer.duplicate()
                        dup.rewind()
                        val bytes = ByteArray(dup.remaining())
                        dup.get(bytes)
                        _receiver.frameBytes = bytes
                    }
                    // Before ready, frames are not decoded. Only the latest codec config bytes are
                    // kept.
                    if (_receiver.ready) {
                        _receiver.renderer.decode(presentationTimeUs, buffer, width, height, codecConfig)
                    }
                }
                val frameSize = captured as CompletableDeferred<Pair<Int, Int>>
                // The deferred completes once, with the first positive size seen, and later frames
                // leave it alone.
                if (!frameSize.isCompleted && frame.width > 0 && frame.height > 0) {
                    frameSize.complete(Pair(frame.width, frame.height))
                }
            }
            12 -> {
                val state = value as SpeechState
                // Speech must be seen starting before a STOPPED state can count as completion.
                if (state == SpeechState.STARTING || state == SpeechState.STARTED) {
                    (receiver as Ref.BooleanRef).element = true
                }
                if (state == SpeechState.STOPPED && (receiver as Ref.BooleanRef).element && (captured as SpeechEngine).pending) {
                    (captured as SpeechEngine).pending = false
                    (captured as SpeechEngine).output.emit(SpeechCompleted)
                }
            }
            else -> {
                val interaction = value as z.i_2
                val list = receiver as ArrayList<Any?>
                if (interaction is z.d_2) {
                    list.add(interaction)
                } else if (interaction is z.e_2) {
                    list.remove(interaction.a)
                }
                (captured as X).setValue(!list.isEmpty())
            }
        }
    }
}
