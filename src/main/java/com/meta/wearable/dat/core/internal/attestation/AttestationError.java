/*
 * Enumerates the failures of an attestation challenge request as DatError values, each built from
 * a fixed English message. The message is kept twice: getDescription returns the stored copy
 * directly, while getLocalizedDescription is answered only by a DatErrorImpl delegate built from
 * the same text.
 */
package com.meta.wearable.dat.core.internal.attestation;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntriesKt;

public enum AttestationError implements DatError {
  TOKEN_NOT_CONFIGURED("App client token is not configured"),
  HTTP_REQUEST_FAILED("HTTP request to attestation service failed"),
  EMPTY_RESPONSE_BODY("Empty response body from attestation service"),
  CHALLENGE_NOT_FOUND("Challenge not found in attestation response"),
  NETWORK_ERROR("Network error occurred during attestation"),
  ATTESTATION_CERTIFICATE_NOT_GENERATED("Failed to generate attestation certificate"),
  UNEXPECTED_ERROR("Unexpected error occurred during attestation");

  private final DatErrorImpl delegate;
  private final String description;

  private AttestationError(String description) {
    // Every constant passes resource id 0 and a null third argument, so only the message text
    // tells one delegate from another.
    this.delegate = new DatErrorImpl(description, 0, null);
    this.description = description;
  }

  @Override
  public final String getDescription() {
    return this.description;
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
