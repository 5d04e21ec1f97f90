package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;

/**
 * Read view shared by CapabilityInfo and its Builder; the Builder reads through to its current
 * instance.
 */
public interface CapabilityInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The capability.
   */
  Capability getCapability();
  /**
   * @return The enum numeric value on the wire for capability.
   */
  int getCapabilityValue();

  /**
   * @return The available.
   */
  boolean getAvailable();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The minVersion.
   */
  int getMinVersion();

  /**
   * @return The maxVersion.
   */
  int getMaxVersion();

  boolean isInitialized();
}
