package com.meta.wearable.acdc.sdk.api;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.result.Outcome;

/**
 * Manages secure app-level registration.
 */
public interface ACDCSecureRegistrar {

  /**
   * Returns an existing key hex or generates a new key if not found.
   *
   * @return The key hex.
   */
  String getOrGenerateKeyHex();

  /**
   * Monitors the registration state for the current app.
   *
   * @param callback Callback triggered with the current state.
   * @return The subscription handle.
   */
  Subscription monitorState(Function1<? super Boolean, Unit> callback);

  /**
   * Registers the current app to be linked with ACDC.
   *
   * @param callback Callback triggered with the registration status.
   */
  void registerLinkableApp(Function1<? super Outcome, Unit> callback);

  /**
   * Unregisters the current app from being linked with ACDC.
   *
   * @param callback Callback triggered with the unregistration status.
   */
  void unregisterLinkableApp(Function1<? super Outcome, Unit> callback);
}
