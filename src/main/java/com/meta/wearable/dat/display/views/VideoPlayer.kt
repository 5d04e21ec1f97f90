package com.meta.wearable.dat.display.views

import com.meta.wearable.dat.display.internal.VideoPlayerDelegate
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Reactive handle for a video player. Playback commands go through the bound
 * [VideoPlayerDelegate]; [state] and [error] expose the player's state and surfaced errors.
 */
public class VideoPlayer(public val source: VideoSource, public val codec: VideoCodec) {
  // Errors are reported separately through `_error`.
  internal val _state: MutableStateFlow<VideoPlayerState> = MutableStateFlow(VideoPlayerState.IDLE)

  /** Reactive player state. */
  public val state: StateFlow<VideoPlayerState> = _state.asStateFlow()

  /**
   * Kept apart from state so that an error can be reported without changing the playback state.
   */
  internal val _error: MutableStateFlow<VideoPlayerError?> = MutableStateFlow(null)

  /** Surfaced errors, or null when none has been reported. */
  public val error: StateFlow<VideoPlayerError?> = _error.asStateFlow()

  internal var delegate: VideoPlayerDelegate? = null

  /**
   * Starts playback through the bound delegate.
   *
   * Reports [VideoPlayerError.NOT_BOUND] via [error] when no delegate is bound.
   */
  public fun play() {
    // The delegate is read once into a local variable, so the null check and the call use the same
    // value.
    val binding = delegate
    if (binding == null) {
      _error.value = VideoPlayerError.NOT_BOUND
      return
    }
    binding.play(this)
  }

  /** Closes the player through the bound delegate, if any. */
  public fun close() {
    // With no delegate this returns silently, unlike play, which reports NOT_BOUND.
    val binding = delegate ?: return
    binding.close(this)
  }
}
