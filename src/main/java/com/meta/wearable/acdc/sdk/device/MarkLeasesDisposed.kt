/*
 * Sets the shared BooleanRef to true when invoked, recording that leases were disposed.
 */
package com.meta.wearable.acdc.sdk.device

import kotlin.jvm.internal.Ref

private class MarkLeasesDisposed(private val leasesDisposed: Ref.BooleanRef) : (Unit) -> Unit {

  override fun invoke(unit: Unit) {
    leasesDisposed.element = true
  }
}
