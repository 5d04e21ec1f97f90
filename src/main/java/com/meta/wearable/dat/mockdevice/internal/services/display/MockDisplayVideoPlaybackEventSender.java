/*
 * Sends one video playback event type and returns whether the event was sent.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display;

import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType;

public interface MockDisplayVideoPlaybackEventSender {
  boolean sendVideoPlaybackEvent(VideoPlaybackEventType eventType);
}
