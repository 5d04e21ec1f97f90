/*
 * Extends LinkedDevice with internal operations: disposal with a reason, state dumps, dropping a
 * transport by link id, and the device public key.
 */
package com.meta.wearable.acdc.sdk.device.common;

import com.facebook.wearable.airshield.security.PublicKey;
import com.meta.wearable.acdc.sdk.api.ACDCReason;
import com.meta.wearable.acdc.sdk.api.LinkedDevice;

import java.io.PrintWriter;

public interface InternalLinkedDevice extends LinkedDevice {

  boolean dispose(ACDCReason acdcReason);

  void dump(PrintWriter writer);

  boolean forceDropTransport(int linkId);

  PublicKey getDevicePublicKey();
}
