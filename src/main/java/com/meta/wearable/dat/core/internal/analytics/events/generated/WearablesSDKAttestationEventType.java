package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import W4.b_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant carries its lowercase event string, and toString returns that string rather than
 * the constant name.
 */
public enum WearablesSDKAttestationEventType {
  @b_2("started_attestation")
  STARTED_ATTESTATION("started_attestation"),

  @b_2("completed_attestation")
  COMPLETED_ATTESTATION("completed_attestation"),

  @b_2("failed_attestation")
  FAILED_ATTESTATION("failed_attestation"),

  @b_2("challenge_requested")
  CHALLENGE_REQUESTED("challenge_requested"),

  @b_2("key_generated")
  KEY_GENERATED("key_generated"),

  @b_2("attestation_object_created")
  ATTESTATION_OBJECT_CREATED("attestation_object_created"),

  @b_2("assertion_object_created")
  ASSERTION_OBJECT_CREATED("assertion_object_created"),

  @b_2("certificate_chain_created")
  CERTIFICATE_CHAIN_CREATED("certificate_chain_created");

  /**
   * Built once from values(), in declaration order; getEntries returns this same stored object on
   * every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKAttestationEventType(String type) {
    this.type = type;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }

  @Override
  public final String toString() {
    return type;
  }
}
