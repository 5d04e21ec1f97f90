package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.TimeWindow;

import proto.Protobuf;
import proto.ProtobufAttribute;

/**
 * Encodes a time window in milliseconds: start as field 1, end as field 2.
 */
public final class TimeWindowEncoder implements ObjectEncoder {
    public static final FieldDescriptor END_MS_KEY;
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor START_MS_KEY;

    static {
        INSTANCE = new TimeWindowEncoder();
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        START_MS_KEY = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtobufAttribute protobufAttribute2 = new ProtobufAttribute(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, protobufAttribute2);
        END_MS_KEY = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Written as longs because millisecond timestamps do not fit in an int.
        objectEncoderContext.addLong(START_MS_KEY, timeWindow.startMs);
        objectEncoderContext.addLong(END_MS_KEY, timeWindow.endMs);
    }
}
