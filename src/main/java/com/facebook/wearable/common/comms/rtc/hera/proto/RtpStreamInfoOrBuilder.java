/*
 * Read-only field accessors shared by the RtpStreamInfo message and its Builder, whose getters
 * delegate to the message it wraps.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RtpStreamInfoOrBuilder extends MessageLiteOrBuilder {
    int getClockrateHz();

    @Override
    MessageLite getDefaultInstanceForType();

    RtpExtensionConfig getExtensions(int i);

    int getExtensionsCount();

    List<RtpExtensionConfig> getExtensionsList();

    String getMime();

    ByteString getMimeBytes();

    int getReceiverReportIntervalMs();

    /**
     * Only the receiver report interval tracks presence, so a set value of 0 still reports true
     * here.
     */
    boolean hasReceiverReportIntervalMs();

    boolean isInitialized();
}
