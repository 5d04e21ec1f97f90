/*
 * Read-only view of RtpConfig that both the message and its Builder share. Extensions can be read
 * as RtpExtension values or as raw ints, and experience extension keys as plain ints, each by
 * index, by count or as a list.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RtpConfigOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getExperienceExtensionKeys(int i);

    int getExperienceExtensionKeysCount();

    List<Integer> getExperienceExtensionKeysList();

    /**
     * In RtpConfig, a stored number that forNumber does not know comes back as UNRECOGNIZED.
     */
    RtpExtension getExtensions(int i);

    int getExtensionsCount();

    List<RtpExtension> getExtensionsList();

    int getExtensionsValue(int i);

    List<Integer> getExtensionsValueList();

    boolean isInitialized();
}
