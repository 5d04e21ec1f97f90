/*
 * Holds the shared parts of an audio pipeline for other code to drive: a string channel, an
 * utterance channel, a counter, a producer job and the current track.
 */
package app.speech;

import android.media.AudioTrack;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import java.util.concurrent.atomic.AtomicInteger;

public final class AudioPipeline {

    public final Channel<String> unlimitedChannel;
    public final Channel<Utterance> boundedChannel;
    public final AtomicInteger counter;
    public Job producer;
    /**
     * Volatile, so a track assigned on one thread is visible to readers on others.
     */
    public volatile AudioTrack track;

    public AudioPipeline() {
        // Integer.MAX_VALUE is kotlinx's unlimited capacity, so sends here never wait.
        Channel<String> channel = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
        this.unlimitedChannel = channel;
        // Capacity 3 with SUSPEND: a fourth buffered send waits for a receive instead of dropping.
        Channel<Utterance> channel2 = ChannelKt.Channel(3, BufferOverflow.SUSPEND, null);
        this.boundedChannel = channel2;
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.counter = atomicInteger;
    }
}
