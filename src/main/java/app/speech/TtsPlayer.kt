package app.speech

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import app.locale2.ResourceText
import app.speech.SpeechClient.toErrorResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class TtsPlayer(
    private val scope: CoroutineScope,
    private val onChunk: (String) -> Unit,
    private val shouldContinue: () -> Boolean,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onComplete: () -> Unit
) {
    private val _status = MutableStateFlow<ResourceText?>(null)
    val status: MutableStateFlow<ResourceText?> = _status
    /** The ElevenLabs voice is chosen in the settings. */
    @Volatile var enabled: Boolean = false
    @Volatile var apiKey: String? = null
    @Volatile var voiceId: String? = null
    @Volatile var speed: Float = 1.0f
    @Volatile var language: String = "en-CA"
    @Volatile var paused: Boolean = false
    // Latched after a 401/402/403/404 from the speech API so later chunks skip the request.
    @Volatile var authFailed: Boolean = false

    // Holds the active playback pipeline, or null when idle.
    @Volatile
    var session: AudioPipeline? = null

    /**
     * Render `text` to PCM bytes without playing it.
     *
     * Fills [Utterance.text] in every case. Returns null audio when no API key/voice is set,
     * after an auth failure, or on an API error; an auth error also latches [authFailed].
     * Cancellation is rethrown.
     */
    suspend fun fetchAudio(text: String): Utterance {
        // Settings are read once so a concurrent change can't mix a new key with an old voice in
        // one request.
        val key = apiKey
        val voice = voiceId
        if (key == null || voice == null) return Utterance(null, text)
        // Auth already failed — don't keep calling the API.
        if (authFailed) return Utterance(null, text)
        return try {
            val rate = speed
            val lang = language
            val pcm = withContext(Dispatchers.IO) {
                SpeechRequestTask(
                    text,
                    rate,
                    lang,
                    voice,
                    key
                ).run()
            }
            Utterance(pcm, text)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _status.value = e.toErrorResource()
            // A revoked/invalid key (401/402/403) or a missing voice (404) won't recover by
            // retrying, so latch [authFailed] instead of failing every chunk.
            if (e is VoicesHttpException && e.statusCode in setOf(401, 402, 403, 404)) {
                authFailed = true
            }
            // Return empty PCM so the loop keeps going for the rest of the document.
            Utterance(null, text)
        }
    }

    /** Consumes synthesized utterances from [pipe] and writes their audio to a lazily created AudioTrack. */
    private suspend fun runPlayback(pipe: AudioPipeline) {
        var track: AudioTrack? = null
        var fedFrames = 0L
        try {
            for (utt in pipe.boundedChannel) {
                val pcm = utt.audioData
                if (pcm != null && pcm.isNotEmpty()) {
                    // The track is created lazily, so a session that yields no audio never opens
                    // one.
                    val t = track ?: run {
                        val newTrack = createAudioTrack()
                        track = newTrack
                        // Store in the session holder so stop() can pause/flush the
                        // actual AudioTrack even though it isn't constructed until here.
                        pipe.track = newTrack
                        newTrack.play()
                        newTrack
                    }
                    // write() may return short — loop until the whole utterance is written,
                    // the producer job goes inactive, or the track returns an error/0.
                    var written = 0
                    while (written < pcm.size) {
                        // Once the producer is cancelled, the rest of this utterance is abandoned.
                        if (pipe.producer?.isActive == false) break
                        val n = t.write(pcm, written, pcm.size - written)
                        if (n <= 0) {
                            onComplete()
                            break
                        }
                        written += n
                    }
                    // Each 16-bit mono frame is 2 bytes, so 48,000 bytes add 24,000 frames, or one
                    // second at 24 kHz.
                    fedFrames += (pcm.size / 2).toLong()
                } else {
                    // No audio for this utterance — let the track drain, report the text,
                    // then hold while shouldContinue() says so and the producer is still active.
                    track?.let { awaitPlayback(it, fedFrames) }
                    onChunk(utt.text)
                    // Hold on the text-only chunk while the caller wants it shown and the session
                    // is alive.
                    while (shouldContinue() && (pipe.producer?.isActive != false)) {
                        delay(40)
                    }
                }

                // More text queued — keep feeding the same track.
                if (pipe.counter.decrementAndGet() > 0) continue
                track?.let { awaitPlayback(it, fedFrames) }
                // Nothing arrived while draining: release the track and report idle.
                synchronized(this@TtsPlayer) {
                    if (pipe.counter.get() <= 0) {
                        track?.let { runCatching { it.stop(); it.release() } }
                        track = null
                        pipe.track = null
                        fedFrames = 0L
                        onPlayingChanged(false)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onComplete()
            // String resource id of the playback error message.
            _status.value = ResourceText(2131755060)
            // Only stop if this pipeline is still the session, so a failing old pipeline never
            // tears down one started after a stop().
            synchronized(this@TtsPlayer) {
                if (session === pipe) stop()
            }
        } finally {
            synchronized(this@TtsPlayer) {
                // Same identity check, so a finished old pipeline doesn't report idle over a newer
                // session.
                if (session === pipe) onPlayingChanged(false)
            }
            track?.let {
                runCatching {
                    it.stop()
                    it.release()
                }
            }
        }
    }

    /**
     * Wait until the AudioTrack's playback head reaches [totalFrames], bounded by the
     * expected playback time plus 3 s. Calls [onComplete] if the wait times out.
     */
    suspend fun awaitPlayback(track: AudioTrack, totalFrames: Long) {
        // Frames at 24 kHz converted to milliseconds; 48,000 frames give 2,000 ms expected and a
        // 5,000 ms cap.
        val expectedMs = (totalFrames * 1000L) / 24_000
        val maxWaitMs = expectedMs + 3_000

        var waitedMs = 0L
        while (track.playbackHeadPosition < totalFrames && waitedMs < maxWaitMs) {
            delay(30)
            waitedMs += 30
        }

        // Timed out before the playback head reached the end.
        if (track.playbackHeadPosition < totalFrames) {
            onComplete()
        }
    }

    private fun createAudioTrack(): AudioTrack {
        val sampleRate = 24_000
        val minBuf = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(sampleRate)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
            )
            .setTransferMode(AudioTrack.MODE_STREAM)
            // At 24 kHz mono 16-bit, 48 000 bytes hold about one second of audio.
            .setBufferSizeInBytes(maxOf(minBuf, 48_000))
            .build()
        return track
    }

    /**
     * Add this text to the current session. If no session exists, start one: a fresh
     * pipeline plus a producer coroutine on the IO dispatcher.
     *
     * Thread-safety: `synchronized(this)` guards lazy session creation and the counter, so
     * two concurrent callers can't each create their own pipeline.
     */
    @Synchronized
    fun enqueue(text: String) {
        val pipe = session ?: AudioPipeline().also { newPipe ->
            session = newPipe
            newPipe.producer = scope.launch(Dispatchers.IO) {
                // Playback runs as a child of the producer, so cancelling the producer in stop()
                // also cancels playback.
                launch { runPlayback(newPipe) }
                for (queued in newPipe.unlimitedChannel) {
                    // send suspends whenever boundedChannel has no room, so synthesis can run only
                    // that far ahead of playback.
                    newPipe.boundedChannel.send(fetchAudio(queued))
                }
            }
        }
        // Counted before sending so the consumer's decrement for this text can never run ahead of
        // its increment.
        pipe.counter.incrementAndGet()
        onPlayingChanged(true)
        pipe.unlimitedChannel.trySend(text)
    }

    /**
     * Drop the active session: pause and flush current audio, cancel the producer and
     * both channels, and report playback stopped. The track itself is released by
     * [runPlayback]'s finally block.
     */
    @Synchronized
    fun stop() {
        val pipe = session ?: return
        // Cleared first so the next enqueue() builds a fresh pipeline and runPlayback's identity
        // checks see this one as gone.
        session = null
        // Pause and flush drop already buffered audio at once; runCatching covers a track
        // runPlayback may have already released.
        pipe.track?.let {
            runCatching {
                it.pause()
                it.flush()
            }
        }
        pipe.producer?.cancel()
        pipe.unlimitedChannel.cancel()
        pipe.boundedChannel.cancel()
        onPlayingChanged(false)
    }
}
