package com.meta.wearable.dat.mockdevice.internal.services.display;

import kotlinx.coroutines.flow.StateFlow;

/** Provides mock display content for rendering. */
public interface MockDisplayContentProvider {
  /**
   * As a StateFlow, new collectors receive the latest content immediately.
   */
  StateFlow<byte[]> getRenderedContent();
}
