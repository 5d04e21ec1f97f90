/*
 * Lists the attestation events the analytics layer can report. Each constant carries one string
 * that serves as both its Gson serialized name and its type field, so the JSON output, getType()
 * and toString() give the same snake_case value.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKAttestationEventType {
  @SerializedName("started_attestation")
  STARTED_ATTESTATION("started_attestation"),

  @SerializedName("completed_attestation")
  COMPLETED_ATTESTATION("completed_attestation"),

  @SerializedName("failed_attestation")
  FAILED_ATTESTATION("failed_attestation"),

  @SerializedName("challenge_requested")
  CHALLENGE_REQUESTED("challenge_requested"),

  @SerializedName("key_generated")
  KEY_GENERATED("key_generated"),

  @SerializedName("attestation_object_created")
  ATTESTATION_OBJECT_CREATED("attestation_object_created"),

  @SerializedName("assertion_object_created")
  ASSERTION_OBJECT_CREATED("assertion_object_created"),

  @SerializedName("certificate_chain_created")
  CERTIFICATE_CHAIN_CREATED("certificate_chain_created");

  /**
   * Built once when the class loads, from values(), which returns a fresh array on every call.
   * getEntries() therefore hands back the same shared list each time, in declaration order.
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
