/*
 * Rejects every object: encode always throws the exception that ComposeUpdater.unsupported builds
 * for it. The static block creates a clientMetrics descriptor and keeps no reference to it.
 */
package transport.encoding;

import animation.ComposeUpdater;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnconfiguredEncoder implements ObjectEncoder {
    public static final UnconfiguredEncoder INSTANCE = new UnconfiguredEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ComposeUpdater.unsupported(obj);
    }
}
