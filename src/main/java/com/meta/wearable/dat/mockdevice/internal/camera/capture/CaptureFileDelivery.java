package com.meta.wearable.dat.mockdevice.internal.camera.capture;

import android.net.Uri;

import java.util.UUID;

/** Delivers a simulated photo capture as if the remote device had uploaded it via Airship file delivery. */
public interface CaptureFileDelivery {
    /**
     * Photo content comes from imageUri; the other arguments identify the simulated capture.
     */
    void deliverPhoto(UUID sessionId, String photoId, UUID correlationId, Uri imageUri);
}
