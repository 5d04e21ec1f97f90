package app.export;

public final class RollingStreamBuffer {
    public byte[] data;
    public int readIndex;
    public int writeIndex;
    public long totalBytes;
    public final F6.j frames = new F6.j();
    public final F6.j audioSamples = new F6.j();

    public final synchronized void reset() {
        this.frames.clear();
        this.audioSamples.clear();
        this.data = null;
        this.totalBytes = 0;
    }

    /**
     * Fewer than two frames gives 0. Otherwise the span from first to last pts is truncated to
     * whole seconds: 2_500_000 µs gives 2.
     */
    public final synchronized int durationSeconds() {
        F6.j frameQueue = this.frames;
        if (frameQueue.g < 2) {
            return 0;
        }
        return (int) ((((VideoFrame2) this.frames.last()).ptsUs - ((VideoFrame2) this.frames.first()).ptsUs) / 1000000);
    }

    public final void trim() {
        F6.j frameQueue = this.frames;
        VideoFrame2 videoFrame2 = (VideoFrame2) frameQueue.m();
        // The cutoff is 120 s before the newest frame. For example, a newest pts of 150_000_000
        // gives a cutoff of 30_000_000 µs.
        long ptsUs = (videoFrame2 != null ? videoFrame2.ptsUs : 0) - 120000000;
        // Drop frames from the front, up to the next key frame, while they are too old or the buffer is over its size cap
        while (!frameQueue.isEmpty() && (((VideoFrame2) frameQueue.first()).ptsUs < ptsUs || this.totalBytes > 67108864)) {
            // The head frame is always dropped, then any non-key frames, so the queue restarts on
            // a key frame or empties. 67108864 bytes is 64 MiB.
            this.totalBytes -= (long) ((VideoFrame2) frameQueue.removeFirst()).bytes.length;
            while (!frameQueue.isEmpty() && !((VideoFrame2) frameQueue.first()).keyFrame) {
                this.totalBytes -= (long) ((VideoFrame2) frameQueue.removeFirst()).bytes.length;
            }
            VideoFrame2 videoFrame22 = (VideoFrame2) frameQueue.i();
            // Audio captured before the new head frame is dropped. With no head frame,
            // Long.MAX_VALUE drops all audio.
            long capturedNanos = videoFrame22 != null ? videoFrame22.capturedNanos : Long.MAX_VALUE;
            F6.j frameQueue2 = this.audioSamples;
            while (!frameQueue2.isEmpty() && ((AudioChunk) frameQueue2.first()).capturedNanos < capturedNanos) {
                this.totalBytes -= (long) ((AudioChunk) frameQueue2.removeFirst()).bytes.length;
            }
        }
        // With no frames left, remaining audio is cleared and the byte count resets to 0.
        if (frameQueue.isEmpty()) {
            this.audioSamples.clear();
            this.totalBytes = 0;
        }
    }
}
