/*
 * Supplies DataX DeviceConfig values to the SDK. The secure stream timeout is the only value set
 * at construction, and it is final. The other values sit in non-final fields that the interface
 * getters read. Equality and hashing use only the secure stream timeout, and toString defers to
 * AbstractLogEntry.
 */
package com.meta.wearable.acdc.sdk.device.common;

import logging.AbstractLogEntry;

import com.facebook.wearable.datax.deviceconfig.DeviceConfig;

public final class ACDCDeviceConfig extends AbstractLogEntry implements DeviceConfig {

  /**
   * This is the only constructor argument, and it alone defines equality and the hash code.
   */
  private final long secureStreamTimeoutMs;
  private long enableTrustTimeoutMs;
  private long encryptTimeoutMs;
  private int invalidFrameRetryCount;
  private int largeOutputSteamBufferSize;
  private boolean linkableFilterEnabled;
  private boolean logInvalidFrameEnabled;
  private int maxAuthenticationAttempts;
  private int maxWriteBufferPoolSize;
  private int outputStreamBufferSize;
  private int pipelineBufferSize;
  private long provisioningTimeoutMs;
  private long setLinkTimeoutMs;

  /**
   * No validation is done here, so zero or negative timeouts are stored exactly as given.
   */
  public ACDCDeviceConfig(long secureStreamTimeoutMs) {
    this.secureStreamTimeoutMs = secureStreamTimeoutMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ACDCDeviceConfig)) {
      return false;
    }

    ACDCDeviceConfig otherObj = (ACDCDeviceConfig) other;

    // For example, new ACDCDeviceConfig(5000) equals another new ACDCDeviceConfig(5000) whatever
    // their other fields hold, because those fields are not compared.
    return secureStreamTimeoutMs == otherObj.secureStreamTimeoutMs;
  }

  @Override
  public final long getEnableTrustTimeoutMs() {
    return enableTrustTimeoutMs;
  }

  @Override
  public final long getEncryptTimeoutMs() {
    return encryptTimeoutMs;
  }

  @Override
  public final int getInvalidFrameRetryCount() {
    return invalidFrameRetryCount;
  }

  @Override
  public final int getLargeOutputSteamBufferSize() {
    return largeOutputSteamBufferSize;
  }

  @Override
  public final boolean getLinkableFilterEnabled() {
    return linkableFilterEnabled;
  }

  @Override
  public final boolean getLogInvalidFrameEnabled() {
    return logInvalidFrameEnabled;
  }

  @Override
  public final int getMaxAuthenticationAttempts() {
    return maxAuthenticationAttempts;
  }

  @Override
  public final int getMaxWriteBufferPoolSize() {
    return maxWriteBufferPoolSize;
  }

  @Override
  public final int getOutputStreamBufferSize() {
    return outputStreamBufferSize;
  }

  @Override
  public final int getPipelineBufferSize() {
    return pipelineBufferSize;
  }

  @Override
  public final long getProvisioningTimeoutMs() {
    return provisioningTimeoutMs;
  }

  @Override
  public final long getSecureStreamTimeoutMs() {
    return secureStreamTimeoutMs;
  }

  @Override
  public final long getSetLinkTimeoutMs() {
    return setLinkTimeoutMs;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the upper and lower 32 bits, which matches equals so that equal configs
    // hash alike.
    return Long.hashCode(secureStreamTimeoutMs);
  }

  @Override
  public final String toString() {
    return super.toString();
  }
}
