package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.EventsDroppedCount;

import proto.Protobuf;
import proto.ProtobufAttribute;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_KEY;
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor REASON_KEY;

    static {
        INSTANCE = new EventsDroppedEncoder();
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        EVENTS_DROPPED_COUNT_KEY = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap(hashMap)));
        // Reason uses tag 3 and no field here uses 2. Keep the numbers as they are and don't close
        // the gap.
        ProtobufAttribute protobufAttribute2 = new ProtobufAttribute(3);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, protobufAttribute2);
        REASON_KEY = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventsDroppedCount eventsDroppedCount = (EventsDroppedCount) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Written with addLong so the full 64-bit count is kept.
        objectEncoderContext.addLong(EVENTS_DROPPED_COUNT_KEY, eventsDroppedCount.eventsDroppedCount);
        objectEncoderContext.add(REASON_KEY, eventsDroppedCount.reason);
    }
}
