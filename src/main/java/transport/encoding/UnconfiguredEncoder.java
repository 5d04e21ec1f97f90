package transport.encoding;

import animation.ComposeUpdater;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

public final class UnconfiguredEncoder implements ObjectEncoder {
    public static final UnconfiguredEncoder INSTANCE = new UnconfiguredEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    /**
     * Every call throws the exception built by ComposeUpdater.unsupported.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw ComposeUpdater.unsupported(obj);
    }
}
