/*
 * Read-only view shared by the field-less CapturePhotoRequest and its Builder: default-instance
 * lookup and initialization check.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapturePhotoRequestOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
