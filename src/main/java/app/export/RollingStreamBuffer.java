/*
 * Keeps a rolling window of encoded video frames and audio chunks, with totalBytes counting their
 * combined size. trim drops the oldest data until the window spans at most 120 seconds and 64 MiB.
 * It cuts video only up to the next key frame and removes audio captured before the first frame
 * that remains. reset and durationSeconds lock on the instance.
 */
package app.export;

import kotlin.collections.ArrayDeque;

public final class RollingStreamBuffer {
    public byte[] codecConfig;
    public int width;
    public int height;
    public long totalBytes;
    public final ArrayDeque<VideoFrame2> videoFrames = new ArrayDeque<>();
    public final ArrayDeque<AudioChunk> audioSamples = new ArrayDeque<>();

    public final synchronized void reset() {
        this.videoFrames.clear();
        this.audioSamples.clear();
        this.codecConfig = null;
        this.totalBytes = 0;
    }

    public final synchronized int durationSeconds() {
        ArrayDeque<VideoFrame2> frameQueue = this.videoFrames;
        if (frameQueue.size() < 2) {
            return 0;
        }
        // Whole seconds between the first and last frame timestamps, truncated: frames at 0 and
        // 2,500,000 µs give 2.
        return (int) ((this.videoFrames.last().getPtsUs() - this.videoFrames.first().getPtsUs()) / 1000000);
    }

    public final void trim() {
        ArrayDeque<VideoFrame2> frameQueue = this.videoFrames;
        VideoFrame2 videoFrame2 = frameQueue.lastOrNull();
        // The cutoff is 120,000,000 µs before the newest frame, so a newest frame at 200 s drops
        // frames older than 80 s.
        long ptsUs = (videoFrame2 != null ? videoFrame2.getPtsUs() : 0) - 120000000;
        // Drop frames from the front, up to the next key frame, while they are too old or the buffer is over its size cap
        while (!frameQueue.isEmpty() && (frameQueue.first().getPtsUs() < ptsUs || this.totalBytes > 67108864)) {
            this.totalBytes -= (long) frameQueue.removeFirst().getBytes().length;
            while (!frameQueue.isEmpty() && !frameQueue.first().getKeyFrame()) {
                this.totalBytes -= (long) frameQueue.removeFirst().getBytes().length;
            }
            VideoFrame2 videoFrame22 = frameQueue.firstOrNull();
            // With no frames left, Long.MAX_VALUE makes every audio chunk older than the cutoff,
            // so all of them are removed.
            long capturedNanos = videoFrame22 != null ? videoFrame22.getCapturedNanos() : Long.MAX_VALUE;
            ArrayDeque<AudioChunk> frameQueue2 = this.audioSamples;
            while (!frameQueue2.isEmpty() && frameQueue2.first().getCapturedNanos() < capturedNanos) {
                this.totalBytes -= (long) frameQueue2.removeFirst().getBytes().length;
            }
        }
        // With no video left, all audio goes and the byte count restarts at zero.
        if (frameQueue.isEmpty()) {
            this.audioSamples.clear();
            this.totalBytes = 0;
        }
    }
}
