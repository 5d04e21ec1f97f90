package com.meta.wearable.dat.mockdevice.internal.camera.capture;

import java.util.UUID;

/** Seam for delivering a simulated Airship file-delivery event into the receiver pipeline. */
public interface AirshipDeliverySimulator {
  /**
   * One call models one file delivered for a capture in a session.
   */
  public void simulateFileDelivery(
      UUID sessionId,
      UUID captureId,
      String url,
      String sha256,
      long byteCount,
      String deliveryKind
  );
}
