/*
 * Drives a VideoPlayer's state and error flows for a display session. play sets STARTING and
 * restarts a coroutine that maps the session's playback events to player state or error. It also
 * validates and dispatches the source with the player's codec, resetting to IDLE on failure. close
 * stops event collection, asks the session to stop the stream and resets the player.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.display.internal.types.VideoErrorType
import com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import com.meta.wearable.dat.display.views.VideoPlayer
import com.meta.wearable.dat.core.types.DatError
import com.meta.wearable.dat.core.types.DatResult
import java.net.URI
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Internal delegate implementation for video playback on display devices. Observes video events
 * from [DisplaySessionImpl] and updates the public [VideoPlayer] state.
 */
internal class VideoPlayerDelegateImpl(
    val displaySession: DisplaySessionImpl,
    private val scope: CoroutineScope,
) : VideoPlayerDelegate {

  /**
   * Holds the current event collector; each play replaces it and close clears it, so a stale
   * collector can't keep overwriting player state.
   */
  private var eventCollectionJob: Job? = null

  private fun launchWithExceptionHandler(
      context: CoroutineContext = EmptyCoroutineContext,
      block: suspend CoroutineScope.() -> Unit,
  ): Job {
    // Uncaught exceptions from these launches are only logged at debug level, and player state
    // stays as last set.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      Logger.d(TAG, "Uncaught coroutine exception", throwable)
    }
    return scope.launch(context + exceptionHandler, block = block)
  }

  override fun play(player: VideoPlayer) {
    player._state.value = VideoPlayerState.STARTING
    player._error.value = null

    // Observe video playback events
    eventCollectionJob?.cancel()
    // The previous collector was just cancelled, so repeated play calls still leave one collector
    // mapping events.
    eventCollectionJob = launchWithExceptionHandler {
      displaySession.videoPlaybackEvents.collect { event ->
        Logger.log(TAG, "Playback event: ${event.type}")
        when (event.type) {
          VideoPlaybackEventType.STARTED -> player._state.value = VideoPlayerState.PLAYING
          VideoPlaybackEventType.ENDED -> player._state.value = VideoPlayerState.ENDED
          VideoPlaybackEventType.STOPPED -> player._state.value = VideoPlayerState.IDLE
          // Errors set only the error flow and leave state as it was, for example STARTING if the
          // error arrives before STARTED.
          VideoPlaybackEventType.ERROR ->
              player._error.value =
                  when (event.errorType) {
                    VideoErrorType.URL_INVALID -> VideoPlayerError.INVALID_URL
                    VideoErrorType.ALREADY_PLAYING -> VideoPlayerError.ALREADY_PLAYING
                    VideoErrorType.PLAYBACK_FAILED -> VideoPlayerError.PLAYBACK_FAILED
                    VideoErrorType.INVALID_DIMENSIONS -> VideoPlayerError.INVALID_DIMENSIONS
                    VideoErrorType.UNKNOWN -> VideoPlayerError.UNEXPECTED_ERROR
                  }
          VideoPlaybackEventType.UNKNOWN -> {}
        }
      }
    }

    launchWithExceptionHandler {
      // Client-side URL validation
      val source = player.source
      if (source is VideoSource.Url && !isValidVideoUrl(source.url)) {
        player._state.value = VideoPlayerState.IDLE
        player._error.value = VideoPlayerError.INVALID_URL
        return@launchWithExceptionHandler
      }
      val codec = player.codec
      val result =
          suspendCoroutineUninterceptedOrReturn<DatResult<Boolean, DatError>> {
            VideoSourceDispatchKt.dispatchVideoSource(source, displaySession, codec, it)
          }
      if (result.isFailure) {
        player._state.value = VideoPlayerState.IDLE
        val errorType = result.errorOrNull()
        // Failures whose error is not a VideoPlayerError only reset state to IDLE and leave the
        // error null.
        if (errorType is VideoPlayerError) {
          player._error.value = errorType
        }
      }
    }
  }

  override fun close(player: VideoPlayer) {
    // Collection stops before the stop request, so any STOPPED event is not mapped; state is set
    // to IDLE directly instead.
    eventCollectionJob?.cancel()
    eventCollectionJob = null

    // Tell peer to stop.
    displaySession.stopVideoStream()

    player._state.value = VideoPlayerState.IDLE
    player._error.value = null
  }

  private companion object {
    private const val TAG = "DAT:DISPLAY:VideoPlayerDelegate"
  }

  /** Checks that a URL is non-blank and uses the HTTP or HTTPS scheme. */
  private fun isValidVideoUrl(url: String): Boolean {
    if (url.isBlank()) return false
    val scheme =
        try {
          // A malformed URL throws from URI and counts as invalid; a scheme-less one like
          // "video.mp4" gives a null scheme and also returns false.
          URI(url).scheme
        } catch (e: Exception) {
          null
        } ?: return false
    return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
  }
}
