/*
 * Read-only accessors shared by the audio start request message and its builder, which answers
 * each getter from the message it is building.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StartAudioRequestOrBuilder extends MessageLiteOrBuilder {
    AudioCapability getCapabilities(int index);

    int getCapabilitiesCount();

    List<AudioCapability> getCapabilitiesList();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getProtocolVersion();

    int getRequestNonce();

    RtpConfig getRtp();

    /**
     * getRtp never returns null and yields a default config when unset, so only this check tells
     * an absent rtp apart.
     */
    boolean hasRtp();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
