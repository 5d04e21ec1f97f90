package app.work

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Build
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import app.export.Mp4Writer
import ca.weltatec.belvito.entry.GlassesTileService
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Runnable whose behaviour is selected by [kind], working on the captured [first] and [second].
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() { when (kind) {
        7 -> { val service: GlassesTileService = this.first as GlassesTileService
            val wishlistItem: Intent = this.second as Intent

            if (Build.VERSION.SDK_INT >= 34) {
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                val pendingIntentFlags = 0x0C00_0000
                // 0x08000000 | 0x04000000 gives 0x0C000000.
                service.startActivityAndCollapse(PendingIntent.getActivity(service, 41, wishlistItem, pendingIntentFlags))
            } else {
                service.startActivityAndCollapse(wishlistItem)
            }
        }

        9 -> {
            @Suppress("UNCHECKED_CAST")
            val continuation = this.first as CancellableContinuation<Unit>
            val dispatcher = this.second as CoroutineDispatcher
            // When dispatcher is the continuation's own dispatcher, the continuation resumes on
            // this thread without being dispatched again.
            with(continuation) { dispatcher.resumeUndispatched(Unit) }
        }

        10 -> { val t: Mp4Writer = this.first as Mp4Writer
            val codec: MediaCodec = this.second as MediaCodec
            val mediaCodecBufferInfo = MediaCodec.BufferInfo()
            // Set once the end-of-stream buffer has been queued.
            var wantsEos = false
            // true once drainEncoder reports true.
            var sentEos = false
            try {
                while (!Thread.currentThread().isInterrupted) {
                    if (wantsEos && t.stopping) {

                        break
                    }
                    if (!wantsEos) {
                        // While running, the poll waits up to 50 ms so the loop keeps draining.
                        // Once stopping, the poll does not wait, so the remaining queued audio is
                        // fed quickly.
                        val source = (if (!t.stopping) {
                            t.audioQueue.poll(
                                50L /* timeout */,
                                TimeUnit.MILLISECONDS
                            )
                        } else {
                            t.audioQueue.poll()
                        }) as Pair<*, *>?
                        if (source == null) {
                            // End-of-stream is only queued when the queue is empty while stopping,
                            // so all queued audio comes before it. If no input buffer frees up
                            // within 10,000 µs, it is retried on the next pass.
                            if (t.stopping) {
                                val inputIndex = codec.dequeueInputBuffer(
                                    10_000L
                                )
                                if (inputIndex >= 0) {
                                    codec.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        0,
                                        0L,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                    )

                                    wantsEos = true
                                }
                            }
                        } else {
                            val localChunk = source.first as ByteArray
                            val encodedFrame = (source.second as Number).toLong()
                            // The base PTS is set once, from the first chunk. Example: startNanos
                            // 2,000,000,000 and a chunk at 2,500,000,000 ns give 500,000 µs. A
                            // startNanos of zero or less gives 0.
                            if (t.audioBasePtsUs < 0) {
                                val audioStartNs: Long = t.startNanos
                                t.audioBasePtsUs = if (audioStartNs > 0) maxOf(
                                    0L,
                                    (encodedFrame - audioStartNs) / 1_000L
                                ) else 0L
                            }
                            var fed = 0
                            // A chunk larger than one input buffer is split across several
                            // buffers.
                            while (fed < localChunk.size && !Thread.currentThread().isInterrupted) {
                                val inputIndex = codec.dequeueInputBuffer(10_000L)
                                if (inputIndex < 0) {
                                    // Draining output frees input buffers. The retry only stops on
                                    // interrupt.
                                    t.drainEncoder(codec, mediaCodecBufferInfo)

                                    continue
                                }
                                val inputBuffer: ByteBuffer? = codec.getInputBuffer(inputIndex)
                                if (inputBuffer == null) {
                                    // The rest of the chunk is dropped, but the byte count below
                                    // still advances by the full chunk.
                                    t.writeFailed = true

                                    break
                                }
                                inputBuffer.clear()
                                val toCopy = minOf(
                                    localChunk.size - fed,
                                    inputBuffer.capacity()
                                )
                                inputBuffer.put(
                                    localChunk,
                                    fed,
                                    toCopy
                                )
                                // 16 kHz, 16-bit samples: two bytes per sample.
                                val ptsUs = t.audioBasePtsUs +
                                        (t.audioWaitStartNanos + fed.toLong()) * 1_000_000L / (16_000L * 2L)
                                codec.queueInputBuffer(inputIndex, 0, toCopy, ptsUs, 0)
                                fed += toCopy
                            }
                            t.audioWaitStartNanos += localChunk.size.toLong()
                        }
                    }

                    // Output is drained on every pass. A true result ends the loop.
                    if (t.drainEncoder(codec, mediaCodecBufferInfo)) {
                        sentEos = true

                        break
                    }
                }
                // Without a queued end-of-stream there is nothing to wait for.
                if (!wantsEos) return

                // Waits at most 1,500 ms, polling every 5 ms. If that times out, writeFailed is
                // set.
                val deadline: Long = System.currentTimeMillis() + 1500
                while (!sentEos && System.currentTimeMillis() < deadline) {
                    sentEos = t.drainEncoder(codec, mediaCodecBufferInfo)

                    if (!sentEos) Thread.sleep(5)
                }
                if (!sentEos) t.writeFailed = true
            } catch (e: Throwable) {
                t.writeFailed = true
                Log.w(
                    "Mp4Writer",
                    "audio encoder loop ended",
                    e
                )
            }
        }

        else -> { val WishlistViewTypeface: ResourcesCompat.FontCallback = this.first as ResourcesCompat.FontCallback
            val keyframe: Typeface = this.second as Typeface
            WishlistViewTypeface.onFontRetrieved(keyframe)
        }
    }
    }
}
