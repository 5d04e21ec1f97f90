package com.meta.wearable.dat.display.types

/**
 * Immutable description of where a Display video comes from.
 */
sealed class VideoSource {
  /**
   * Video streamed from a remote URL.
   *
   * @param url The URL of the video.
   */
  class Url(val url: String) : VideoSource()
}
