/*
 * Enumerates two connection kinds, SECURE and RELAY; $ENTRIES holds Kotlin's entry list built from
 * values().
 */
package com.meta.wearable.acdc.sdk.socketfactory.ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ACDCConnectionPsm {
    SECURE,
    RELAY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
