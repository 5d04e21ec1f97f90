/*
 * Builds, once at class load, the registry that maps each metrics class to the encoder that writes
 * it, and publishes it as ENCODER_REGISTRY. Each class is put into valueMap and removed from
 * keyMap, so it appears in at most one of the two maps. Both maps are then copied and passed to
 * ShareRepository together with the protobuf defaults.
 */
package transport.encoding;

import common.ShareRepository;

import java.util.HashMap;

import metrics.CacheSize;
import metrics.ClientMetrics;
import metrics.EventsDroppedCount;
import metrics.LogSourceEvent;
import metrics.StorageMetrics;
import metrics.TimeWindow;

import proto.ProtobufDefaults;

public abstract class EncoderMappings {
    public static final ShareRepository ENCODER_REGISTRY;

    static {
        final HashMap valueMap = new HashMap();
        final HashMap keyMap = new HashMap();
        // EncoderMappings itself maps to UnconfiguredEncoder, whose encode always throws.
        valueMap.put(EncoderMappings.class, UnconfiguredEncoder.INSTANCE);
        keyMap.remove(EncoderMappings.class);
        valueMap.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
        keyMap.remove(ClientMetrics.class);
        valueMap.put(TimeWindow.class, TimeWindowEncoder.INSTANCE);
        keyMap.remove(TimeWindow.class);
        valueMap.put(LogSourceEvent.class, LogSourceEventEncoder.INSTANCE);
        keyMap.remove(LogSourceEvent.class);
        valueMap.put(EventsDroppedCount.class, EventsDroppedEncoder.INSTANCE);
        keyMap.remove(EventsDroppedCount.class);
        valueMap.put(StorageMetrics.class, StorageMetricsEncoder.INSTANCE);
        keyMap.remove(StorageMetrics.class);
        valueMap.put(CacheSize.class, CacheSizeEncoder.INSTANCE);
        keyMap.remove(CacheSize.class);
        ENCODER_REGISTRY = new ShareRepository(new HashMap(valueMap), new HashMap(keyMap), ProtobufDefaults.INSTANCE, 12);
    }
}
