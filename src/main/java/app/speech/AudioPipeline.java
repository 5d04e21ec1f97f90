package app.speech;

import android.media.AudioTrack;

import d7.z0_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two channels: one created with capacity Integer.MAX_VALUE and one with capacity 3.
 */
public final class AudioPipeline {

    public final f7.g_2 unlimitedChannel;
    public final f7.g_2 boundedChannel;
    public final AtomicInteger counter;
    public z0_2 recorder;
    /**
     * Volatile so a track set on one thread is seen by others.
     */
    public volatile AudioTrack track;

    public AudioPipeline() {
        f7.g_2 channel = a.a_2.a(Integer.MAX_VALUE, 6, null);
        this.unlimitedChannel = channel;
        f7.g_2 channel2 = a.a_2.a(3, 6, null);
        this.boundedChannel = channel2;
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.counter = atomicInteger;
    }
}
