/*
 * Process-wide registry handing out one MutableStateFlow per device type, created on first request
 * with a null initial value.
 */
package com.meta.wearable.acdc.sdk.wired.port;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WiredPortProvider {
    public static final WiredPortProvider INSTANCE = new WiredPortProvider();
    private static final Map<Integer, MutableStateFlow> deviceTypeToAddressPortFlow = new LinkedHashMap<>();

    private WiredPortProvider() {
    }

    /**
     * Synchronized so concurrent first calls for the same type share one flow rather than each
     * creating and overwriting one; repeat calls return that same instance.
     */
    public final synchronized MutableStateFlow getAddressPortFlow(int deviceType) {
        Map<Integer, MutableStateFlow> map = deviceTypeToAddressPortFlow;
        Integer key = deviceType;
        MutableStateFlow existingFlow = map.get(key);
        if (existingFlow == null) {
            existingFlow = StateFlowKt.MutableStateFlow(null);
            map.put(key, existingFlow);
        }
        return existingFlow;
    }
}
