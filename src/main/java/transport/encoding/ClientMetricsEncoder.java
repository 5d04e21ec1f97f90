/*
 * Encodes a ClientMetrics value as four protobuf fields: the time window under tag 1, the list of
 * per-log-source metrics under tag 2, the global metrics under tag 3 and the app namespace under
 * tag 4. Nested values are handed back to the ObjectEncoderContext, which writes each one with the
 * encoder registered for its type. The descriptors and the shared INSTANCE are created once when
 * the class loads.
 */
package transport.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final FieldDescriptor APP_NAMESPACE_KEY;
    public static final FieldDescriptor GLOBAL_METRICS_KEY;
    public static final ClientMetricsEncoder INSTANCE;
    public static final FieldDescriptor LOG_SOURCE_METRICS_KEY;
    public static final FieldDescriptor WINDOW_KEY;

    static {
        INSTANCE = new ClientMetricsEncoder();
        WINDOW_KEY = FieldDescriptor.builder("window").withProperty(AtProtobuf.builder().tag(1).build()).build();
        LOG_SOURCE_METRICS_KEY = FieldDescriptor.builder("logSourceMetrics").withProperty(AtProtobuf.builder().tag(2).build()).build();
        GLOBAL_METRICS_KEY = FieldDescriptor.builder("globalMetrics").withProperty(AtProtobuf.builder().tag(3).build()).build();
        APP_NAMESPACE_KEY = FieldDescriptor.builder("appNamespace").withProperty(AtProtobuf.builder().tag(4).build()).build();
    }

    /**
     * The list under tag 2 is written as a repeated field with one nested message per entry, so an
     * empty list adds nothing for that tag.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(WINDOW_KEY, clientMetrics.getWindowInternal());
        objectEncoderContext.add(LOG_SOURCE_METRICS_KEY, clientMetrics.getLogSourceMetricsList());
        objectEncoderContext.add(GLOBAL_METRICS_KEY, clientMetrics.getGlobalMetricsInternal());
        objectEncoderContext.add(APP_NAMESPACE_KEY, clientMetrics.getAppNamespace());
    }
}
