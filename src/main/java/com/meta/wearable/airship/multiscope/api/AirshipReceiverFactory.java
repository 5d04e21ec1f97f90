/*
 * Per-scope registry of Airship receivers: register a scope UUID with a datax Connection, look up
 * its receiver, purge it, and dump state.
 */
package com.meta.wearable.airship.multiscope.api;

import com.facebook.wearable.airship.api.AirshipReceiver;
import com.facebook.wearable.datax.Connection;

import java.io.PrintWriter;
import java.util.UUID;

public interface AirshipReceiverFactory {
    AirshipReceiver getReceiverForScope(UUID scopeId);

    boolean registerScope(UUID scopeId, Connection connection);

    boolean purgeScope(UUID scopeId);

    void dump(PrintWriter writer);
}
