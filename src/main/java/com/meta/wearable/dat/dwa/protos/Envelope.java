/*
 * Calling registerAllExtensions leaves the given registry unchanged, since no extensions are
 * declared.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;

public final class Envelope {
    private Envelope() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
