/*
 * Lists the registration and unregistration events, each with started, completed and failed
 * variants, for analytics. The annotation string and the stored type are identical for every
 * constant, so JSON and toString() agree.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKRegisterEventType {
  @SerializedName("started_registration")
  STARTED_REGISTRATION("started_registration"),

  @SerializedName("started_unregistration")
  STARTED_UNREGISTRATION("started_unregistration"),

  @SerializedName("completed_registration")
  COMPLETED_REGISTRATION("completed_registration"),

  @SerializedName("completed_unregistration")
  COMPLETED_UNREGISTRATION("completed_unregistration"),

  @SerializedName("failed_registration")
  FAILED_REGISTRATION("failed_registration"),

  @SerializedName("failed_unregistration")
  FAILED_UNREGISTRATION("failed_unregistration");

  /**
   * Keeps the declaration order, which interleaves the two flows: started registration, started
   * unregistration, then the completed pair, then the failed pair.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKRegisterEventType(String type) {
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
