/*
 * Enumerates nine voice-invocation failures, each tied to a DatResources string id. The
 * constructor wraps that id in a DatErrorImpl, and getDescription and getLocalizedDescription only
 * forward to the delegate, so the text a constant reports comes from its resource. getEntries
 * serves a list built once from values(), in declaration order.
 */
package com.meta.wearable.dat.core.voiceinvocations.types;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;
import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoiceInvocationError implements DatError {
  CHANNEL_NOT_CONNECTED(
      DatResources.string.dat_error_voice_channel_not_connected),
  CHANNEL_ERROR(DatResources.string.dat_error_voice_channel_error),
  FAIL_TO_SEND_INIT_REQUEST(
      DatResources.string.dat_error_voice_fail_to_send_init_request),
  FAIL_TO_SEND_MESSAGE(
      DatResources.string.dat_error_voice_send_message_error),
  INIT_REQUEST_ERROR(
      DatResources.string.dat_error_voice_init_request_returned_error),
  INVALID_ACTION_MESSAGE_PROTO(
      DatResources.string.dat_error_voice_invalid_action_message_proto),
  UNKNOWN_MESSAGE_TYPE(
      DatResources.string.dat_error_voice_unknown_message_type),
  ACTION_FAILED(
      DatResources.string.dat_error_voice_action_failed),
  INVALID_SESSION_STATE(
      DatResources.string.dat_error_voice_invalid_session_state),
  /**
   * The lone semicolon ends the constant list; a new constant goes above it, followed by a comma.
   */
  ;

  private static final EnumEntries<VoiceInvocationError> ENTRIES =
      EnumEntriesKt.enumEntries(values());
  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * Runs once per constant when the enum initializes, so each constant owns its own delegate.
   */
  VoiceInvocationError(int resourceId) {
    // Mask 5 leaves the first and third constructor parameters at their defaults.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  public static EnumEntries<VoiceInvocationError> getEntries() {
    return ENTRIES;
  }

  @Override
  public final String getDescription() {
    return delegate.getDescription();
  }

  /**
   * The Context is handed to the delegate as given; only this variant takes one.
   */
  @Override
  public final String getLocalizedDescription(Context context) {
    return delegate.getLocalizedDescription(context);
  }
}
