package com.meta.wearable.dat.speech.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.speech.SpeechResources;

import kotlin.enums.EnumEntriesKt;

/** Speech-specific errors. */
public enum SpeechError implements DatError {
  /** Device is disconnected and can no longer be used for speech. */
  DEVICE_DISCONNECTED(SpeechResources.string.dat_error_speech_device_disconnected),

  /** The `Speech` is not in the correct state for the requested operation. */
  INVALID_STATE(SpeechResources.string.dat_error_speech_invalid_state),

  /** Speech feature is unavailable on the current device. */
  UNAVAILABLE(SpeechResources.string.dat_error_speech_unavailable),

  /** Another speech recognition session is already active for this device. */
  ALREADY_LISTENING(SpeechResources.string.dat_error_speech_already_listening),

  /** Runtime ASR engine failed to start. */
  START_FAILED(SpeechResources.string.dat_error_speech_start_failed),

  /** An unexpected speech error was reported. */
  UNEXPECTED_ERROR(SpeechResources.string.dat_error_speech_unexpected_error),
  /**
   * A new constant needs a matching message id in SpeechResources.string, since every constant's
   * text comes from that id.
   */
  ;

  private final DatErrorImpl delegate;
  private final int resourceId;

  SpeechError(int resourceId) {
    // All constants build the same kind of delegate; only the message resource id differs.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  @Override
  public final String getDescription() {
    // Non-localized text comes from the delegate. getLocalizedDescription resolves it through the
    // caller's Context instead.
    return delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return delegate.getLocalizedDescription(context);
  }

  public static EnumEntries<SpeechError> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
