/*
 * Encodes a LogEventDropped value as two protobuf fields: the number of dropped events under tag 1
 * and the reason under tag 3. The descriptors and the shared INSTANCE are created once when the
 * class loads.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final FieldDescriptor EVENTS_DROPPED_COUNT_KEY;
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor REASON_KEY;

    static {
        INSTANCE = new EventsDroppedEncoder();
        EVENTS_DROPPED_COUNT_KEY = FieldDescriptor.builder("eventsDroppedCount").withProperty(AtProtobuf.builder().tag(1).build()).build();
        // The reason uses protobuf number 3, and this encoder writes nothing under tag 2; the wire
        // layout follows the tags, not the names.
        REASON_KEY = FieldDescriptor.builder("reason").withProperty(AtProtobuf.builder().tag(3).build()).build();
    }

    /**
     * Both arguments are cast without checks, so any other object type fails with
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEventDropped eventsDroppedCount = (LogEventDropped) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Written with the long add so the full 64-bit count is kept.
        objectEncoderContext.add(EVENTS_DROPPED_COUNT_KEY, eventsDroppedCount.getEventsDroppedCount());
        objectEncoderContext.add(REASON_KEY, eventsDroppedCount.getReason());
    }
}
