/*
 * Writes each LeaseState passed to it to the debug log, keeping no state of its own.
 */
package com.meta.wearable.dat.core.internal.session

import logging.Logger

import com.meta.wearable.acdc.sdk.api.LeaseState

/** Logs session link lease state changes. */
private object SessionLinkLeaseLogger : (LeaseState) -> Unit {
  override fun invoke(leaseState: LeaseState) {
    // The message text comes from LeaseState's toString.
    Logger.debug("DAT:CORE:SessionChannel", "Session link lease state changed: $leaseState")
  }
}
