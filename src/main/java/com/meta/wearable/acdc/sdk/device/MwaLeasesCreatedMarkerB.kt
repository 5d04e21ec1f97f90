/*
 * Callback that ignores its Unit argument and sets the captured BooleanRef to true.
 */
package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

private class MwaLeasesCreatedMarkerB(private val leasesCreated: Ref.BooleanRef) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    leasesCreated.element = true
  }
}
