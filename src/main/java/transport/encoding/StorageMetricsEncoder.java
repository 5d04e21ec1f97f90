/*
 * Encodes a GlobalMetrics value as one nested protobuf field, tag 1, that holds its storage
 * metrics; the context writes that inner object with the encoder registered for its type.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    /**
     * Built once in the static block and shared by every encode call.
     */
    public static final FieldDescriptor STORAGE_METRICS_KEY;

    static {
        STORAGE_METRICS_KEY = FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Throws ClassCastException for any object that is not a GlobalMetrics.
        GlobalMetrics storageMetrics = (GlobalMetrics) obj;
        ((ObjectEncoderContext) obj2).add(STORAGE_METRICS_KEY, storageMetrics.getStorageMetricsInternal());
    }
}
