package com.meta.wearable.dat.mockdevice.internal;

import com.meta.wearable.dat.core.internal.airship.AirshipProviderRegistry;
import com.meta.wearable.dat.mockdevice.internal.camera.capture.FakeAirshipReceiverProvider;

public final class MockAirshipProviderKt {
    /**
     * Registers a new FakeAirshipReceiverProvider on each call; a LinkageError from the registry
     * is swallowed, leaving nothing attached.
     */
    public static final void attachMockAirshipProvider() {
        try {
            AirshipProviderRegistry.INSTANCE.attachFake$belvito(new FakeAirshipReceiverProvider());
        } catch (LinkageError unused) {
            // Registry not available at runtime; nothing to attach to.
        }
    }

    /**
     * Swallows LinkageError the same way attach does.
     */
    public static final void detachMockAirshipProvider() {
        try {
            AirshipProviderRegistry.INSTANCE.detachFake$belvito();
        } catch (LinkageError unused) {
            // Registry not available at runtime; nothing to detach from.
        }
    }
}
