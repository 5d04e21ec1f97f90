package app.export

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import app.media.HevcNalUtils
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Muxes an HEVC stream and 16 kHz mono PCM (encoded to AAC) into an MP4 via MediaMuxer.
 * Video PTS are stamped relative to the first key frame (microseconds).
 * [open] creates the muxer and starts the AAC thread; [finish] stops it and finalizes the file.
 */
class Mp4Writer(
    private val output: File,
    private val hasAudio: Boolean,
    private val rotation: Int,
    private val realtime: Boolean = false,
) {
    private var muxer: MediaMuxer? = null
    private var videoTrack = -1
    private var audioTrack = -1
    private var muxerStarted = false

    private var firstVideoPtsUs = -1L
    private var lastVideoPtsUs = -1L

    // Last AAC PTS written, kept strictly increasing.
    private var lastAudioPtsUs = -1L

    /**
     * Bounded at 512 PCM chunks; realtime callers block on it, others drop a chunk when it is
     * full.
     */
    internal val audioQueue = LinkedBlockingQueue<Pair<ByteArray, Long>>(512)
    @Volatile
    internal var stopping = false
    @Volatile
    internal var writeFailed = false
    private var audioEncoder: MediaCodec? = null
    private var audioThread: Thread? = null
    /**
     * MediaMuxer rejects writes before start(), so samples wait here until the muxer starts.
     */
    private val pendingVideo = ArrayList<Pair<ByteArray, MediaCodec.BufferInfo>>()
    private val pendingAudio = ArrayList<Pair<ByteArray, MediaCodec.BufferInfo>>()

    // Video CSD and its frame size; startNanos is the capture time of the first key frame.
    private var csd: ByteArray? = null
    private var csdWidth = 0
    private var csdHeight = 0
    @Volatile
    internal var startNanos = 0L

    internal var audioBasePtsUs = -1L
    /** PCM bytes fed to the AAC encoder so far; their count times the sample rate gives the next PTS. */
    internal var audioWaitStartNanos = 0L

    @Volatile
    var bytesWritten: Long = 0
        private set

    @Volatile
    var lastPtsUs: Long = 0
        private set

    fun open() {
        val m = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        muxer = m
        if (hasAudio) {
            val aacFormat = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                16_000,
                1,
            ).apply {
                setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                setInteger(MediaFormat.KEY_BIT_RATE, 128_000)
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 32 * 1024)
            }
            val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            // Kept before configure, so finish() releases it when configure or start throws.
            audioEncoder = encoder
            encoder.configure(aacFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder.start()
            audioThread = Thread(
                { audioLoop(encoder) },
                "belvito-aac",
            ).also { it.start() }
        }
    }

    fun offerAudio(buffer: ByteBuffer, ptsUs: Long) {
        if (!hasAudio || stopping) return
        val data = buffer.duplicate().run {
            rewind()
            ByteArray(remaining()).also(::get)
        }
        if (realtime) {
            // Block until queued; give up after 10 s if the encoder thread is gone or stuck.
            val deadline = System.nanoTime() + 10_000_000_000L
            while (!stopping) {
                if (audioQueue.offer(data to ptsUs, 100, TimeUnit.MILLISECONDS)) return
                // Once stopping is set, the loop ends quietly; otherwise this throws when the
                // thread died or 10 s passed.
                if (audioThread?.isAlive != true || System.nanoTime() >= deadline) {
                    error("Audio encoder couldn't finish the replay")
                }
            }
        } else audioQueue.offer(data to ptsUs) // drop on overflow rather than block the feed
    }

    /**
     * Feeds queued PCM to the AAC encoder and drains its output to the muxer until [finish];
     * then signals end of stream and drains the rest.
     */
    private fun audioLoop(encoder: MediaCodec) {
        val inputInfo = MediaCodec.BufferInfo()
        val outputInfo = MediaCodec.BufferInfo()
        var lastTimeoutLog = 0
        // It keeps running after stopping until the queue is empty, so PCM already queued is still
        // encoded.
        while ((!stopping || audioQueue.isNotEmpty()) && !Thread.currentThread().isInterrupted) {
            val sample = try {
                audioQueue.poll(30, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                return
            }
            if (sample != null) fill@ while (true) {
                val idx = try {
                    encoder.dequeueInputBuffer(10_000)
                } catch (e: IllegalStateException) {
                    // The encoder was stopped elsewhere, so the thread ends without draining.
                    return
                }
                when {
                    // If no input buffer frees within 10 ms, the sample is dropped; at most 10
                    // warnings are logged.
                    idx == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        if (lastTimeoutLog < 10) {
                            Log.w("Mp4Writer", "AAC input starved")
                            lastTimeoutLog++
                        }
                        break@fill
                    }
                    idx >= 0 -> try {
                        val input = encoder.getInputBuffer(idx) ?: break@fill
                        input.clear()
                        input.put(sample.first)
                        encoder.queueInputBuffer(idx, 0, sample.first.size, sample.second, 0)
                    } catch (e: IllegalStateException) {
                        return
                    }
                }
                // There is one attempt per sample; the loop exists only so the branches can break
                // out.
                break
            }
            try {
                drainEncoder(encoder, outputInfo)
            } catch (e: IllegalStateException) {
                return
            }
        }
        var eosQueued = false
        try {
            // End of stream is signalled only if an input buffer frees within 50 ms.
            val idx = encoder.dequeueInputBuffer(50_000)
            if (idx >= 0) {
                encoder.queueInputBuffer(idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                eosQueued = true
            }
        } catch (e: IllegalStateException) {
            return
        }
        // Once EOS was signalled, this pass drains until EOS or until the thread is interrupted;
        // otherwise it takes only the output that is ready.
        try {
            while (!drainEncoder(encoder, outputInfo) && eosQueued && !Thread.currentThread().isInterrupted) {
                Thread.yield()
            }
        } catch (e: IllegalStateException) {
            return
        }
    }

    /** @return true at end of stream, or when the muxer is gone at a format change. */
    internal fun drainEncoder(encoder: MediaCodec, info: MediaCodec.BufferInfo): Boolean {
        while (true) {
            when (val outIdx = encoder.dequeueOutputBuffer(info, 0)) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> return false
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> synchronized(lock) {
                    val m = muxer ?: return true
                    // The audio track can be added only before the muxer starts; a later format
                    // change is ignored.
                    if (audioTrack < 0 && !muxerStarted) {
                        audioTrack = m.addTrack(encoder.outputFormat)
                        startMuxerIfReady()
                    }
                }
                else -> if (outIdx >= 0) {
                    val buffer = encoder.getOutputBuffer(outIdx)
                    val eos = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
                    // Codec-config buffers are not written as samples.
                    val configBlob = (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0
                    if (buffer != null && info.size > 0 && !configBlob) {
                        buffer.position(info.offset)
                        buffer.limit(info.offset + info.size)
                        val bytes = ByteArray(info.size).also { buffer.get(it) }
                        synchronized(lock) {
                            if (audioTrack >= 0) {
                                // Keep audio PTS strictly increasing.
                                val pts = info.presentationTimeUs.takeIf { it > lastAudioPtsUs }
                                    ?: (lastAudioPtsUs + 1)
                                lastAudioPtsUs = pts
                                val meta = MediaCodec.BufferInfo().apply {
                                    set(0, info.size, pts, info.flags)
                                }
                                when {
                                    muxerStarted -> writeSample(audioTrack, bytes, meta)
                                    // Before start, up to 2,000 AAC samples are held; any further
                                    // ones are dropped.
                                    pendingAudio.size < 2_000 -> pendingAudio += bytes to meta
                                }
                            }
                        }
                    }
                    encoder.releaseOutputBuffer(outIdx, false)
                    if (eos) return true
                }
            }
        }
    }

    private val lock = Any()

    /** Set when the muxer may start without an audio track. */
    private var videoOnly = false

    /**
     * Feed one HEVC buffer. Config buffers replace the CSD; other frames are timed relative to
     * the first key frame and buffered until the muxer starts.
     */
    fun writeVideoFrame(
        buffer: ByteBuffer,
        w: Int,
        h: Int,
        ptsUs: Long,
        isConfig: Boolean,
        capturedNanos: Long = 0L,
    ) {
        val bytes = buffer.duplicate().run {
            rewind()
            ByteArray(remaining()).also(::get)
        }
        synchronized(lock) {
            // Once finish() has begun, frames are ignored.
            if (stopping) return
            // Each config refreshes the CSD and its size.
            if (isConfig) {
                csd = bytes
                csdWidth = w
                csdHeight = h
                startVideoTrack()
                return
            }
            // With no config seen yet, this tries the parameter sets carried in-band in this
            // frame.
            if (csd == null) {
                HevcNalUtils.extractCsd(bytes)?.let {
                    csd = it
                    csdWidth = w
                    csdHeight = h
                }
            }
            if (videoTrack < 0) {
                startVideoTrack()
                if (videoTrack < 0) return
            }
            if (firstVideoPtsUs < 0) {
                // Frames before the first key frame are dropped, so the file opens on a decodable
                // frame.
                if (!HevcNalUtils.isKeyFrame(bytes)) return
                firstVideoPtsUs = ptsUs
                startNanos = capturedNanos
            }
            // For example, a first key frame at 5,000,000 µs and a frame at 5,033,333 give 33,333;
            // equal or earlier PTS become last + 1.
            val muxerPtsUs = (ptsUs - firstVideoPtsUs).let {
                if (it > lastVideoPtsUs) it else lastVideoPtsUs + 1
            }
            lastVideoPtsUs = muxerPtsUs
            val meta = MediaCodec.BufferInfo().apply {
                set(
                    0,
                    bytes.size,
                    muxerPtsUs,
                    if (HevcNalUtils.isKeyFrame(bytes)) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0,
                )
            }
            if (muxerStarted) {
                writeSample(videoTrack, bytes, meta)
            } else {
                // Realtime exports buffer every frame; others keep at most 300.
                if (realtime || pendingVideo.size < 300) pendingVideo += bytes to meta
                // Realtime exports never switch to video-only here; they wait for audio or for
                // finish().
                if (hasAudio && !realtime && audioTrack < 0 && !videoOnly && pendingVideo.size >= 90) {
                    // Still no audio track after 90 buffered frames: allow a video-only file.
                    Log.w("Mp4Writer", "No audio from the stream; finishing as video-only")
                    videoOnly = true
                }
                startMuxerIfReady()
            }
        }
    }

    /** Add the video track (once) when the CSD and frame size are known. */
    private fun startVideoTrack() {
        val m = muxer ?: return
        val c = csd ?: return
        // A track is added only once; later configs update the CSD but not the track.
        if (videoTrack >= 0) return
        if (csdWidth == 0) return
        // Frames that are already portrait get no rotation hint.
        val orientation = when {
            // Rotation is normalised to 0..359, so -90 becomes 270.
            csdHeight >= csdWidth -> 0
            else -> ((rotation % 360) + 360) % 360
        }
        // setOrientationHint throws for angles other than 0, 90, 180 and 270; in that case the
        // hint is skipped.
        runCatching { m.setOrientationHint(orientation) }
        val videoFormat = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_HEVC,
            csdWidth,
            csdHeight,
        ).apply {
            setByteBuffer("csd-0", ByteBuffer.wrap(c))
        }
        videoTrack = m.addTrack(videoFormat)
        startMuxerIfReady()
    }

    /** Start the muxer once video (+audio, if expected) tracks exist; flush the pre-start buffers. */
    private fun startMuxerIfReady() {
        val m = muxer ?: return
        // Missing audio holds back the start only when audio is expected and videoOnly is not set.
        if (muxerStarted || videoTrack < 0 || (hasAudio && audioTrack < 0 && !videoOnly)) return
        runCatching { m.start() }.onFailure {
            // A failed start is flagged and the pending samples stay buffered.
            writeFailed = true
            Log.w("Mp4Writer", "muxer start", it)
            return
        }
        muxerStarted = true
        pendingVideo.forEach { (b, i) -> writeSample(videoTrack, b, i) }
        pendingVideo.clear()
        if (audioTrack >= 0) pendingAudio.forEach { (b, i) -> writeSample(audioTrack, b, i) }
        pendingAudio.clear()
    }

    /**
     * Stop the audio encoder and finalize the MP4. Waits (bounded) for the audio thread and
     * demands >0 bytes written. Returns true if the file is complete.
     */
    fun finish(): Boolean {
        stopping = true
        // Realtime exports wait up to 10 s for the audio thread, others up to 3 s; a thread still
        // alive counts as incomplete audio.
        val audioIntact = audioThread?.also { it.join(if (realtime) 10_000 else 3_000) }?.isAlive != true
        if (!audioIntact) {
            // Interrupt the thread so it stops before its encoder is released below.
            audioThread?.interrupt()
            audioThread?.join(100)
        }
        val complete = synchronized(lock) {
            val m = muxer ?: return false
            if (!muxerStarted && videoTrack >= 0) {
                // Video arrived but audio never did: flush the pending video as video-only.
                videoOnly = true
                startMuxerIfReady()
            }
            // Realtime exports also need an intact audio encode and no failed writes.
            val intact = muxerStarted && bytesWritten > 0 &&
                (!realtime || (audioIntact && !writeFailed && (!hasAudio || audioTrack >= 0)))
            var stopped = muxerStarted
            if (stopped) runCatching { m.stop() }.onFailure {
                stopped = false
                Log.w("Mp4Writer", "muxer stop", it)
            }
            // Release even when stop() failed.
            runCatching { m.release() }
            muxer = null
            intact && stopped
        }
        // The encoder is stopped only after its thread was joined or interrupted.
        audioEncoder?.let {
            runCatching { it.stop() }
            runCatching { it.release() }
        }
        audioEncoder = null
        return complete && !(realtime && writeFailed)
    }

    private fun writeSample(track: Int, bytes: ByteArray, info: MediaCodec.BufferInfo) {
        val m = muxer ?: return
        // A failed write is logged and flagged instead of thrown.
        try {
            m.writeSampleData(track, ByteBuffer.wrap(bytes), info)
        } catch (e: Throwable) {
            writeFailed = true
            Log.w("Mp4Writer", "writeSampleData", e)
            return
        }
        // Only successful writes are counted; finish() requires the total to be above zero.
        bytesWritten += bytes.size
        // Max is used because audio and video samples interleave with different PTS.
        lastPtsUs = max(lastPtsUs, info.presentationTimeUs)
    }
}
