package com.meta.wearable.acdc.sdk.api;

import kotlin.Unit;

import com.facebook.wearable.datax.Connection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Represents an authenticated link. Maintains link state and provides access to the link {@link
 * Connection}
 */
public interface LinkedDevice {

  /**
   * Requests a new link lease for the device.
   *
   * @param timeoutMs Time out for the lease request.
   * @param graceTimeMs Grace time for the lease.
   * @param callback Callback triggered when the lease status changes.
   * @return A subscription that can be used to cancel the registration.
   */
  Subscription createLinkLease(
      int timeoutMs, int graceTimeMs, Function1<? super LeaseState, Unit> callback);

  /**
   * Provides access to the {@link Connection} of the underlying link.
   *
   * @return Link connection.
   */
  Connection getConnection();

  /**
   * Returns this device's metadata; the link status is read through getState or monitorState
   * instead.
   */
  LinkedDeviceMetadata getMetadata();

  /**
   * @return The device's current state.
   */
  LinkState getState();

  /**
   * Monitor device's state changes.
   *
   * @param callback Callback triggered when the state changes.
   * @return A subscription that can be used to cancel the registration.
   */
  Subscription monitorState(
      Function2<? super LinkState, ? super ACDCReason, Unit> callback);
}
