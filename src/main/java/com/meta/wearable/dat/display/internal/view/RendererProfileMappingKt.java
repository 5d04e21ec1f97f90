/*
 * Picks the renderer profile for a connected device type.
 */
package com.meta.wearable.dat.display.internal.view;

import com.meta.wearable.dat.core.types.DeviceType;
import com.meta.wearable.dat.display.internal.view.nova.NovaRendererProfile;

public final class RendererProfileMappingKt {
  public static final RendererProfile toRendererProfile(DeviceType deviceType) {
    // Both branches build a NovaRendererProfile, so every device type gets one, and each call
    // creates a new instance.
    return deviceType == DeviceType.META_RAYBAN_DISPLAY
        ? new NovaRendererProfile()
        : new NovaRendererProfile();
  }
}
