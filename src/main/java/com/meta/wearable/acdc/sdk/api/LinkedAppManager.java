package com.meta.wearable.acdc.sdk.api;

import kotlin.Unit;

import java.io.PrintWriter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Entry point to ACDC from the SDK. Used by clients to discover and link peer devices. */
public interface LinkedAppManager {

  /**
   * Writes this manager's diagnostic state to the given writer.
   */
  void dump(PrintWriter writer);

  /**
   * Implementations that do not override this return an empty string, so callers must not treat
   * the result as a unique id.
   */
  default String getSelfStableId() {
    return "";
  }

  /**
   * Monitors the discovered and linked devices.
   *
   * @param callback Callback triggered with the device and its presence state.
   * @return A subscription that can be used to cancel the registration.
   */
  Subscription monitorDevices(
      Function2<? super LinkedDevice, ? super Boolean, Unit> callback);

  /**
   * Monitors the state of ACDC features. This includes events like adapter state, permission states
   * etc.
   *
   * @param callback Callback triggered with the ACDC state.
   * @return A subscription that can be used to cancel the registration.
   */
  Subscription monitorState(Function1<? super ACDCState, Unit> callback);

  /**
   * Starts the ACDC features.
   */
  void start();

  /**
   * Stops the ACDC features.
   */
  void stop();
}
