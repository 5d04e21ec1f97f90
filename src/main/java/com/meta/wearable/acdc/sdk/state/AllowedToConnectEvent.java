/*
 * Two-valued event telling whether connecting is allowed; $ENTRIES caches Kotlin's enum entry
 * list.
 */
package com.meta.wearable.acdc.sdk.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AllowedToConnectEvent {
    ALLOWED,
    NOT_ALLOWED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
