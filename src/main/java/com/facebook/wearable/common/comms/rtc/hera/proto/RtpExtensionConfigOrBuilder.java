/*
 * Read-only accessors that RtpExtensionConfig implements for its extension and id.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

/** What a RtpExtensionConfig answers. */
public interface RtpExtensionConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  /**
   * RtpExtensionConfig returns UNRECOGNIZED when the stored number matches no constant.
   */
  RtpExtension getExtension();
  int getId();
}
