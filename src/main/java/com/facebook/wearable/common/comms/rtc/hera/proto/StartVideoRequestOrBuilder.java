/*
 * Read-only accessors for a video start request: offered video capabilities, protocol version,
 * request nonce, RTP settings, and maximum and preferred frame size, rate and bitrate limits. Per
 * protobuf convention, each has method reports whether its field was set, since the matching
 * getter still returns a value when it was not.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StartVideoRequestOrBuilder extends MessageLiteOrBuilder {
    VideoCapability getCapabilities(int index);

    int getCapabilitiesCount();

    List<VideoCapability> getCapabilitiesList();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getMaxBitrateBps();

    int getMaxFps();

    int getMaxHeight();

    int getMaxWidth();

    int getPreferredFps();

    int getPreferredHeight();

    int getPreferredIFrameInterval();

    int getPreferredInitBitrate();

    /**
     * Preferred width and height, like protocol version and nonce, have no has method, so an unset
     * value cannot be told apart from its default.
     */
    int getPreferredWidth();

    int getProtocolVersion();

    int getRequestNonce();

    RtpConfig getRtp();

    boolean hasMaxBitrateBps();

    boolean hasMaxFps();

    boolean hasMaxHeight();

    boolean hasMaxWidth();

    boolean hasPreferredFps();

    boolean hasPreferredIFrameInterval();

    boolean hasPreferredInitBitrate();

    boolean hasRtp();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
