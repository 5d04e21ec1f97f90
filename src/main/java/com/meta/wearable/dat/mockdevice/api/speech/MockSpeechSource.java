package com.meta.wearable.dat.mockdevice.api.speech;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Source used by mock transcript APIs. */
public enum MockSpeechSource {
    /** Deterministic transcript injected by tests or the sample app. */
    INJECTED,

    /** Passive live transcript produced by the mock device's local speech-recognition demo. */
    LIVE_DEVICE_ASR;

    /**
     * Built once from values(), keeping declaration order: INJECTED first, LIVE_DEVICE_ASR second.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
