/*
 * Encodes a TimeWindow value as two protobuf fields: the window start in milliseconds under tag 1
 * and the window end under tag 2. The descriptors are built once when the class loads.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final FieldDescriptor END_MS_KEY;
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor START_MS_KEY;

    static {
        INSTANCE = new TimeWindowEncoder();
        START_MS_KEY = FieldDescriptor.builder("startMs").withProperty(AtProtobuf.builder().tag(1).build()).build();
        END_MS_KEY = FieldDescriptor.builder("endMs").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    /**
     * Writes both bounds as given, with no ordering check, so a window whose end comes before its
     * start is encoded unchanged.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TimeWindow timeWindow = (TimeWindow) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(START_MS_KEY, timeWindow.getStartMs());
        objectEncoderContext.add(END_MS_KEY, timeWindow.getEndMs());
    }
}
