/*
 * System state event: UNKNOWN, ENABLED or DISABLED, with Kotlin enum entries cached in $ENTRIES.
 */
package com.meta.wearable.acdc.sdk.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SystemEvent {
    UNKNOWN,
    ENABLED,
    DISABLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
