package transport.encoding;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import metrics.CacheSize;

import proto.Protobuf;
import proto.ProtobufAttribute;

/**
 * Writes the current and maximum cache sizes, in bytes, as fields 1 and 2.
 */
public final class CacheSizeEncoder implements ObjectEncoder {
    public static final FieldDescriptor CURRENT_CACHE_SIZE_KEY;
    public static final CacheSizeEncoder INSTANCE;
    public static final FieldDescriptor MAX_CACHE_SIZE_KEY;

    static {
        INSTANCE = new CacheSizeEncoder();
        ProtobufAttribute protobufAttribute = new ProtobufAttribute(1);
        HashMap hashMap = new HashMap();
        hashMap.put(Protobuf.class, protobufAttribute);
        CURRENT_CACHE_SIZE_KEY = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap)));
        ProtobufAttribute protobufAttribute2 = new ProtobufAttribute(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Protobuf.class, protobufAttribute2);
        MAX_CACHE_SIZE_KEY = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(hashMap2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CacheSize cacheSize = (CacheSize) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Both sizes go through addLong, so values above the int range are not truncated.
        objectEncoderContext.addLong(CURRENT_CACHE_SIZE_KEY, cacheSize.currentCacheSizeBytes);
        objectEncoderContext.addLong(MAX_CACHE_SIZE_KEY, cacheSize.maxCacheSizeBytes);
    }
}
