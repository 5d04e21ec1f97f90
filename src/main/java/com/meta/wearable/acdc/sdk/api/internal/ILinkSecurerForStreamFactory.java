/*
 * Builds a secured stream over a LinkTransport and reports the Outcome through the callback
 * instead of returning it.
 */
package com.meta.wearable.acdc.sdk.api.internal;

import kotlin.Unit;

import com.facebook.wearable.airshield.securer.StreamSecurer;

import connectionstate.ConnectionStateDelegate;

import app.transport2.LinkTransport;

import kotlin.jvm.functions.Function1;

import app.result.Outcome;

public interface ILinkSecurerForStreamFactory {

  /**
   * The boolean flags are separate parameters, so encryption and decryption can be enabled
   * independently.
   */
  void getSecureStream(
      LinkTransport linkTransport, ConnectionStateDelegate connectionStateDelegate, boolean isErrorProne, StreamSecurer streamSecurer, boolean shouldEncrypt, boolean shouldDecrypt, boolean shouldReleaseOnClose, Function1<? super Outcome, Unit> callback);
}
