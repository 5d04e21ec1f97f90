/*
 * Transport link state event: uncertain, disconnected or connected, with Kotlin enum entries
 * cached in $ENTRIES.
 */
package com.meta.wearable.acdc.sdk.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransportEvent {
    UNCERTAIN_CONNECTION,
    DISCONNECTED,
    CONNECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
