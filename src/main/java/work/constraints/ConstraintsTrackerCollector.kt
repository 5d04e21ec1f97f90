/*
 * Routes each value a flow emits to one of several handlers chosen by kind, and each handler casts
 * receiver and captured to the objects it needs. Kind 0 passes constraint states to a listener, 6
 * refreshes a quick settings tile, and 7 and 11 feed video frames to a writer, decoder or surface.
 * Kinds 8, 9 and 10 act as filtering, first-match and side-effect steps between flows, and 12
 * watches speech state. Every other kind tracks focus interactions.
 */
package work.constraints

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import app.glasses.GlassesManager
import app.locale2.localizeContext
import app.export.Mp4Writer
import app.export.RecordingController
import app.speech.FinishedEvent
import app.speech.SpeechController2
import app.preview.TextureSurface
import ca.weltatec.belvito.entry.GlassesTileService
import com.meta.wearable.dat.camera.types.VideoFrame
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.speech.types.SpeechState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class ConstraintsTrackerCollector(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?,
) : FlowCollector<Any?> {

    /**
     * A kind whose receiver or captured objects are of other types fails with ClassCastException
     * at the first emitted value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ConstraintsState
                (receiver as OnConstraintsStateChangedListener).onConstraintsStateChanged(captured as WorkSpec, state)
            }
            6 -> {
                val state = value as DeviceSessionState
                val _receiver: TileService = receiver as GlassesTileService
                // Without a tile the whole update is skipped, including updateTile.
                val tile: Tile = _receiver.qsTile ?: return
                val _captured = captured as GlassesManager
                // PAUSED counts as starting, so a paused session that is not streaming gets
                // STATE_ACTIVE and the second subtitle.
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
                // Changes to the tile show only after updateTile is called.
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
                // Each frame goes to the writer first, stamped with System.nanoTime(), and then to
                // the controller's frame buffer with the same buffer and sizes.
                val decoder = (captured as RecordingController).frameBuffer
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
                // Only values that pass the predicate reach downstream, so this behaves like
                // takeWhile.
                collector.emit(value)
            }
            9 -> {
                val predicate = receiver as suspend (Any?) -> Boolean
                // Keeps the first matching value and stops the upstream flow.
                if (predicate(value)) {
                    (captured as Ref.ObjectRef<Any?>).element = value
                    // The value is stored in the ObjectRef before the throw, so the caller can
                    // read the match after stopping.
                    throw h7.a_2(this)
                }
            }
            10 -> {
                val downstream = receiver as FlowCollector<Any?>
                val action = captured as suspend (Any?) -> Any?
                action(value)
                // The action finishes before the value goes downstream, so this behaves like
                // onEach.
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
                // Locking the surface keeps the size, the config bytes and the decode call
                // consistent for code that also synchronizes on it.
                synchronized(_receiver) {
                    // A frame with a zero or negative size keeps the previous source size.
                    if (width > 0 && height > 0) {
                        _receiver.sourceWidth = width
                        _receiver.sourceHeight = height
                    }
                    if (codecConfig) {
                        // duplicate gives an independent position over the same content, so
                        // copying from the start leaves the original buffer's position unchanged
                        // for decode.
                        val dup = buffer.duplicate()
                        dup.rewind()
                        val bytes = ByteArray(dup.remaining())
                        dup.get(bytes)
                        _receiver.frameBytes = bytes
                    }
                    // Frames that arrive before ready are not decoded, but codec config bytes are
                    // still kept.
                    if (_receiver.ready) {
                        _receiver.renderer.decode(presentationTimeUs, buffer, width, height, codecConfig)
                    }
                }
                val frameSize = captured as CompletableDeferred<Pair<Int, Int>>
                // The deferred completes only once. For example, a 0x0 frame followed by a
                // 1280x720 frame completes it with (1280, 720), and later frames are ignored.
                if (!frameSize.isCompleted && frame.width > 0 && frame.height > 0) {
                    frameSize.complete(Pair(frame.width, frame.height))
                }
            }
            12 -> {
                val state = value as SpeechState
                // The flag records whether speech has started, so a STOPPED state that arrives
                // first does nothing.
                if (state == SpeechState.STARTING || state == SpeechState.STARTED) {
                    (receiver as Ref.BooleanRef).element = true
                }
                // Setting active to false before the emit stops a repeated STOPPED from emitting
                // FinishedEvent again.
                if (state == SpeechState.STOPPED && (receiver as Ref.BooleanRef).element && (captured as SpeechController2).active) {
                    (captured as SpeechController2).active = false
                    (captured as SpeechController2).requests.emit(FinishedEvent)
                }
            }
            else -> {
                val interaction = value as Interaction
                val list = receiver as ArrayList<Any?>
                // The list holds Focus interactions that have no matching Unfocus yet. For
                // example, Focus A, Focus B, Unfocus A leaves [B], so the state stays true.
                if (interaction is FocusInteraction.Focus) {
                    list.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    list.remove(interaction.focus)
                }
                (captured as MutableState<Boolean>).value = !list.isEmpty()
            }
        }
    }
}
