/*
 * Holds no state, and registerAllExtensions adds nothing to the registry passed in.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Video {
    private Video() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
