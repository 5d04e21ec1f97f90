package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.ClientMetrics;

import proto.Protobuf;
import proto.ProtobufAttribute;

/**
 * Writes ClientMetrics as protobuf fields 1 to 4, in field-number order.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final FieldDescriptor APP_NAMESPACE_KEY;
    public static final FieldDescriptor GLOBAL_METRICS_KEY;
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor LOG_SOURCE_METRICS_KEY;
    public static final FieldDescriptor WINDOW_KEY;

    static {
        INSTANCE = new ClientMetricsEncoder();
        // The number is the protobuf field tag. Renumbering changes the wire format and breaks
        // decoding of data written with the old tags.
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        // Each descriptor gets its own read-only copy of the annotation map, so nothing that
        // touches the local map can change it later.
        WINDOW_KEY = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtobufAttribute protobufAttribute2 = new ProtobufAttribute(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, protobufAttribute2);
        LOG_SOURCE_METRICS_KEY = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap(hashMap2)));
        ProtobufAttribute protobufAttribute3 = new ProtobufAttribute(3);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(Protobuf.class, protobufAttribute3);
        GLOBAL_METRICS_KEY = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap(hashMap3)));
        ProtobufAttribute protobufAttribute4 = new ProtobufAttribute(4);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(Protobuf.class, protobufAttribute4);
        APP_NAMESPACE_KEY = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap(hashMap4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed any other types.
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(WINDOW_KEY, clientMetrics.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS_KEY, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS_KEY, clientMetrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE_KEY, clientMetrics.appNamespace);
    }
}
