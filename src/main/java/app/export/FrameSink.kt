/*
 * Copies incoming glasses frames into the owner's shared replay buffer. Kind 0 treats each value
 * as a video frame and any other kind treats it as an audio frame. Video frames first update the
 * stored codec configuration and size. Once a key frame has started the buffer, they are appended,
 * and every video frame is then passed to the frame buffer's decoder. Audio chunks are kept only
 * after video is buffered, stamped with their arrival time. Both branches lock the replay buffer
 * because the video and audio collectors run at the same time on different dispatchers.
 */
package app.export

import app.media.HevcNalUtils
import com.meta.wearable.dat.camera.types.AudioFrame
import com.meta.wearable.dat.camera.types.VideoFrame
import java.nio.ByteBuffer
import java.util.Arrays
import kotlinx.coroutines.flow.FlowCollector

class FrameSink(private val owner: RecordingController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val videoFrame = value as VideoFrame
                val receivedAtNs = System.nanoTime()
                // Copies the payload through a duplicate so the source buffer's position is left
                // unchanged. The rewind makes the copy cover index 0 up to the limit.
                val buffer = videoFrame.buffer.duplicate()
                buffer.rewind()
                val size = buffer.remaining()
                val frameBytes = ByteArray(size)
                buffer.get(frameBytes)
                val replay = this.owner.replayBuffer
                val width = videoFrame.width
                val height = videoFrame.height
                val presentationTimeUs = videoFrame.presentationTimeUs
                val isCodecConfig = videoFrame.isCodecConfig
                synchronized(replay) {
                    // Parameter sets found in the frame win; a bare config frame is taken whole
                    val config = HevcNalUtils.extractCsd(frameBytes) ?: if (isCodecConfig) frameBytes else null
                    if (config != null) {
                        val current = replay.codecConfig
                        // A repeated identical config at the same size keeps the buffer. A stored
                        // 1280 width meeting a new 1920 width resets it.
                        if (current == null || !Arrays.equals(current, config) || replay.width != width || replay.height != height) {
                            replay.reset()
                            replay.codecConfig = config
                            replay.width = width
                            replay.height = height
                        }
                    }
                    // Config-only frames are never buffered, and neither is any frame that arrives
                    // before a config is known.
                    if (!isCodecConfig && replay.codecConfig != null) {
                        if (replay.width == width && replay.height == height) {
                            val lastFrame = replay.videoFrames.lastOrNull()
                            // Timestamps went backwards: drop everything buffered so far
                            if (lastFrame != null && presentationTimeUs < lastFrame.ptsUs) {
                                replay.videoFrames.clear()
                                replay.audioSamples.clear()
                                replay.totalBytes = 0L
                            }
                            val isKeyFrame = HevcNalUtils.isKeyFrame(frameBytes)
                            // The buffer only ever starts on a key frame
                            if (!replay.videoFrames.isEmpty() || isKeyFrame) {
                                replay.videoFrames.addLast(VideoFrame2(frameBytes, width, height, presentationTimeUs, receivedAtNs, isKeyFrame))
                                replay.totalBytes += size.toLong()
                                replay.trim()
                            }
                        } else {
                            // A frame whose size differs from the stored config size resets the
                            // buffer instead of being added.
                            replay.reset()
                        }
                    }
                }
                // Every frame goes to the decoder, including config frames and unbuffered ones,
                // and this call is made outside the lock.
                this.owner.frameBuffer.decode(videoFrame.presentationTimeUs, ByteBuffer.wrap(frameBytes), videoFrame.width, videoFrame.height, videoFrame.isCodecConfig)
            }
            else -> {
                val audioFrame = value as AudioFrame
                // Arrival time is compared with the first buffered video frame's capture time. For
                // example, audio arriving at 4,000,000 ns is dropped when that frame arrived at
                // 5,000,000 ns.
                val receivedAtNs2 = System.nanoTime()
                val buffer = audioFrame.buffer.duplicate()
                buffer.rewind()
                val size = buffer.remaining()
                val audioBytes = ByteArray(size)
                buffer.get(audioBytes)
                val replay2 = this.owner.replayBuffer
                synchronized(replay2) {
                    // Audio is only kept once buffered video covers its arrival time
                    if (!replay2.videoFrames.isEmpty() && receivedAtNs2 >= replay2.videoFrames.first().capturedNanos) {
                        replay2.audioSamples.addLast(AudioChunk(receivedAtNs2, audioBytes))
                        replay2.totalBytes += size.toLong()
                        replay2.trim()
                    }
                }
            }
        }
    }
}
