/*
 * Read-only view shared by the AudioStreamError message and its Builder, giving the error as an
 * enum or as its raw number.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioStreamErrorOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    AudioError getError();

    /**
     * Returns the stored number even when it matches no AudioError constant, in which case
     * getError gives UNRECOGNIZED.
     */
    int getErrorValue();

    boolean isInitialized();
}
