/*
 * Keeps one HEVC MediaCodec bound to a Surface and feeds it buffers. The decoder is only built
 * once a surface, a CSD blob and a nonzero size are all known, so recreate is retried from
 * setSurface, from config buffers and from parameter sets found in-band. Every public method is
 * synchronized, so surface swaps, decodes and releases never interleave.
 */
package app.export

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import app.media.HevcNalUtils
import java.nio.ByteBuffer

/**
 * Decodes an HEVC stream and renders it into a Surface.
 *
 *  - stream config (isConfig) -> (re)configure the decoder;
 *  - other buffers            -> decode and release every output buffer to the surface.
 * Decode and configure errors are logged, not thrown; a failed decode resets the decoder.
 */
internal class HevcSurfaceDecoder {
    private var codec: MediaCodec? = null
    private var surface: Surface? = null

    /**
     * Copy of the last config buffer, passed as csd-0; it survives codec releases, so recreate can
     * rebuild after a surface change or a reset.
     */
    private var csd: ByteArray? = null

    private var width = 0
    private var height = 0
    private val bufferInfo = MediaCodec.BufferInfo()

    @Synchronized
    fun setSurface(newSurface: Surface?) {
        // Passing the same surface object again keeps the running decoder instead of tearing it
        // down.
        if (surface === newSurface) return
        releaseCodec()
        surface = newSurface
        recreate()
    }

    @Synchronized
    fun decode(ptsUs: Long, buffer: ByteBuffer, w: Int, h: Int, isConfig: Boolean) {
        if (isConfig) {
            // Copies from position zero of a duplicate, so the caller's buffer position and limit
            // stay as they were.
            val extracted = buffer.duplicate().run {
                rewind()
                ByteArray(remaining()).also(::get)
            }
            csd = extracted
            width = w
            height = h
            // A running decoder keeps its old format; a new CSD is only used at the next recreate.
            if (codec == null) recreate()
            return
        }
        // Without a config yet, try to recover it from the parameter sets carried in-band.
        if (codec == null && csd == null) {
            val inBand = buffer.duplicate().run {
                rewind()
                ByteArray(remaining()).also(::get)
            }
            HevcNalUtils.extractCsd(inBand)?.let {
                csd = it
                width = w
                height = h
                recreate()
            }
        }
        val codec = codec ?: return
        runCatching {
            val idx = codec.dequeueInputBuffer(10_000)
            if (idx >= 0) {
                val input = codec.getInputBuffer(idx) ?: return@runCatching
                input.clear()
                val src = buffer.duplicate().apply { rewind() }
                // Larger input is cut to the codec buffer: 300 000 bytes into a 262 144-byte
                // buffer queues only the first 262 144.
                val n = minOf(src.remaining(), input.capacity())
                src.limit(src.position() + n)
                input.put(src)
                codec.queueInputBuffer(idx, 0, n, ptsUs, 0)
            }
            while (true) {
                // A zero timeout only polls, so frames still inside the codec are rendered on
                // later calls.
                val out = codec.dequeueOutputBuffer(bufferInfo, 0)
                if (out < 0) break
                codec.releaseOutputBuffer(out, true)
            }
        }.onFailure { t ->
            Log.w("HevcSurfaceDecoder", "decode failed, resetting", t)
            releaseCodec()
            recreate()
        }
    }

    private fun recreate() {
        val s = surface ?: return
        val c = csd ?: return
        if (width == 0 || height == 0) return
        runCatching {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height)
            format.setByteBuffer("csd-0", ByteBuffer.wrap(c))
            val decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC)
            try {
                decoder.configure(format, s, null, 0)
                decoder.start()
            } catch (e: Throwable) {
                runCatching { decoder.release() }
                throw e
            }
            codec = decoder
        }.onFailure { t ->
            Log.w("HevcSurfaceDecoder", "decoder configure failed", t)
            codec = null
        }
    }

    @Synchronized
    fun releaseCodec() {
        codec?.let {
            runCatching { it.stop() }
            runCatching { it.release() }
        }
        codec = null
    }
}
