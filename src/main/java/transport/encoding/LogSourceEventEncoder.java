/*
 * Encodes a LogSourceMetrics value as two protobuf fields: the log source under tag 1 and its list
 * of dropped-event records under tag 2. The context writes each list element with the encoder
 * registered for that element's type, one nested message per entry.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

public final class LogSourceEventEncoder implements ObjectEncoder {
    /**
     * Created before the descriptors in textual order. This does no harm, because encode reads the
     * descriptors only when it is called, after class loading has finished.
     */
    public static final LogSourceEventEncoder INSTANCE = new LogSourceEventEncoder();
    public static final FieldDescriptor LOG_EVENT_DROPPED_KEY;
    public static final FieldDescriptor LOG_SOURCE_KEY;

    static {
        LOG_SOURCE_KEY = FieldDescriptor.builder("logSource").withProperty(AtProtobuf.builder().tag(1).build()).build();
        LOG_EVENT_DROPPED_KEY = FieldDescriptor.builder("logEventDropped").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogSourceMetrics logSourceEvent = (LogSourceMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(LOG_SOURCE_KEY, logSourceEvent.getLogSource());
        objectEncoderContext.add(LOG_EVENT_DROPPED_KEY, logSourceEvent.getLogEventDroppedList());
    }
}
