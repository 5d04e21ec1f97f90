/*
 * Callbacks that start and close playback for a given video player.
 */
package com.meta.wearable.dat.display.internal;

import com.meta.wearable.dat.display.views.VideoPlayer;

public interface VideoPlayerDelegate {
  void play(VideoPlayer videoPlayer);

  void close(VideoPlayer videoPlayer);
}
