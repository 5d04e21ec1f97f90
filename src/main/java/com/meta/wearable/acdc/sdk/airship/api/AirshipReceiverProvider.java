/*
 * Supplies an AirshipReceiver for each scope UUID and dumps its state to a PrintWriter.
 */
package com.meta.wearable.acdc.sdk.airship.api;

import com.facebook.wearable.airship.api.AirshipReceiver;

import java.io.PrintWriter;
import java.util.UUID;

public interface AirshipReceiverProvider {

  void dump(PrintWriter writer);

  AirshipReceiver getReceiverForScope(UUID scopeId);
}
