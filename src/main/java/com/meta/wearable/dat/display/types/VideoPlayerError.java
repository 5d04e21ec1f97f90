/*
 * Errors a video player reports. Each constant holds its string resource id and forwards its plain
 * and localized descriptions to a DatErrorImpl built from that id.
 */
package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.display.R;

import kotlin.enums.EnumEntriesKt;

public enum VideoPlayerError implements DatError {
  /**
   * Each constant passes its own string resource; the constructor stores it and builds a
   * DatErrorImpl from it.
   */
  NOT_BOUND(R.string.dat_error_video_player_not_bound),
  STREAM_REJECTED(R.string.dat_error_video_player_stream_rejected),
  INVALID_URL(R.string.dat_error_video_player_invalid_url),
  ALREADY_PLAYING(R.string.dat_error_video_player_already_playing),
  PLAYBACK_FAILED(R.string.dat_error_video_player_playback_failed),
  INVALID_DIMENSIONS(R.string.dat_error_video_player_invalid_dimensions),
  UNEXPECTED_ERROR(R.string.dat_error_video_player_unexpected_error);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final DatErrorImpl delegate;
  private final int resourceId;

  VideoPlayerError(int resourceId) {
    // The delegate is created once per constant when the enum loads, so every description call on
    // one constant reuses the same DatErrorImpl.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }
}
