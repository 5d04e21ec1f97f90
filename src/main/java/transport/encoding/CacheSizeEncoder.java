/*
 * Writes a StorageMetrics value into a Firebase ObjectEncoderContext as two protobuf fields: the
 * current cache size in bytes and the maximum cache size in bytes. The descriptors are built once
 * in the static block with tags 1 and 2. The shared INSTANCE is the one that EncoderMappings
 * registers.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;

public final class CacheSizeEncoder implements ObjectEncoder {
    public static final FieldDescriptor CURRENT_CACHE_SIZE_KEY;
    public static final CacheSizeEncoder INSTANCE;
    public static final FieldDescriptor MAX_CACHE_SIZE_KEY;

    static {
        INSTANCE = new CacheSizeEncoder();
        CURRENT_CACHE_SIZE_KEY = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(AtProtobuf.builder().tag(1).build()).build();
        MAX_CACHE_SIZE_KEY = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }

    /**
     * Both arguments are cast without checks, so any other object type fails with
     * ClassCastException; the fields are written in tag order.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        StorageMetrics cacheSize = (StorageMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Both sizes go through the long add, so values above the int range are not truncated.
        objectEncoderContext.add(CURRENT_CACHE_SIZE_KEY, cacheSize.getCurrentCacheSizeBytes());
        objectEncoderContext.add(MAX_CACHE_SIZE_KEY, cacheSize.getMaxCacheSizeBytes());
    }
}
