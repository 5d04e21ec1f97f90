package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.LogSourceEvent;

import proto.Protobuf;
import proto.ProtobufAttribute;

/**
 * Writes a log source and its dropped-event entries as protobuf fields 1 and 2.
 */
public final class LogSourceEventEncoder implements ObjectEncoder {
    public static final LogSourceEventEncoder INSTANCE = new LogSourceEventEncoder();
    public static final FieldDescriptor LOG_EVENT_DROPPED_KEY;
    public static final FieldDescriptor LOG_SOURCE_KEY;

    static {
        // The tags fix the wire layout; changing them breaks readers of data already encoded.
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        LOG_SOURCE_KEY = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtobufAttribute protobufAttribute2 = new ProtobufAttribute(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, protobufAttribute2);
        LOG_EVENT_DROPPED_KEY = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts fail with ClassCastException on any other input types.
        LogSourceEvent logSourceEvent = (LogSourceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(LOG_SOURCE_KEY, logSourceEvent.logSource);
        objectEncoderContext.add(LOG_EVENT_DROPPED_KEY, logSourceEvent.logEventDropped);
    }
}
