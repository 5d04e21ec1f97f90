/*
 * Does the same as MarkLeasesDisposed: invoking it sets the shared BooleanRef flag to true.
 */
package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

private class MarkLeasesDisposedAgain(private val leasesDisposed: Ref.BooleanRef) :
    (Unit) -> Unit {

  override fun invoke(unit: Unit) {
    leasesDisposed.element = true
  }
}
