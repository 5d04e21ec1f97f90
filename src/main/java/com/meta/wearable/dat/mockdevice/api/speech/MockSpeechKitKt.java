/*
 * Holds one package-visible StateFlow of strings, built once in the static initializer as a
 * mutable flow with a null initial value.
 */
package com.meta.wearable.dat.mockdevice.api.speech;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MockSpeechKitKt {
    static final StateFlow<String> EMPTY_LIVE_SOURCE_DIAGNOSTIC;

    static {
        EMPTY_LIVE_SOURCE_DIAGNOSTIC =
                StateFlowKt.MutableStateFlow(/* initialValue= */ null);
    }
}
