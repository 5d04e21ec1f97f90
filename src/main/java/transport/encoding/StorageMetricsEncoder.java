package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.StorageMetrics;

import proto.Protobuf;
import proto.ProtobufAttribute;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_KEY;

    static {
        // Field tag 1 is the only field this message has.
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        STORAGE_METRICS_KEY = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap(hashMap)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException for any object that is not a StorageMetrics.
        StorageMetrics storageMetrics = (StorageMetrics) obj;
        ((ObjectEncoderContext) obj2).add(STORAGE_METRICS_KEY, storageMetrics.storageMetrics);
    }
}
