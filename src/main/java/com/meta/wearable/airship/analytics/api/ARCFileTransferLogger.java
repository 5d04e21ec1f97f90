/*
 * Logging callbacks for file transfers: offer and start events take file info, while byte counts
 * and success, cancel or failure endings take the file UUID.
 */
package com.meta.wearable.airship.analytics.api;

import com.facebook.wearable.airship.api.AirshipError;
import com.facebook.wearable.airship.api.AirshipFileInfo;

import java.util.UUID;

public interface ARCFileTransferLogger {
    void startReceive(AirshipFileInfo info);

    void logNumBytes(UUID fileId, long numBytes);

    void endSuccess(UUID fileId);

    void fileOffered(AirshipFileInfo info);

    void startTransfer(AirshipFileInfo info);

    void endFail(UUID fileId, AirshipError error, Boolean restartPending);

    void endCancel(UUID fileId);
}
