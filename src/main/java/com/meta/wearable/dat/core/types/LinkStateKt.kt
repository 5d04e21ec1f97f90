/*
 * Folds the device link states into three: CONNECTING stays connecting, REMOVED, DISCONNECTED and
 * CONNECTING_UNSURE count as disconnected, and LOW, MEDIUM and HIGH all count as connected.
 */
@file:JvmName("LinkStateKt")

package com.meta.wearable.dat.core.types

import com.meta.wearable.acdc.sdk.api.LinkState as DeviceLinkState

public fun fromDeviceLinkState(deviceLink: DeviceLinkState): LinkState =
    when (deviceLink) {
      DeviceLinkState.CONNECTING -> LinkState.CONNECTING
      DeviceLinkState.REMOVED,
      DeviceLinkState.DISCONNECTED,
      DeviceLinkState.CONNECTING_UNSURE -> LinkState.DISCONNECTED
      DeviceLinkState.LOW,
      DeviceLinkState.MEDIUM,
      DeviceLinkState.HIGH -> LinkState.CONNECTED
    }
