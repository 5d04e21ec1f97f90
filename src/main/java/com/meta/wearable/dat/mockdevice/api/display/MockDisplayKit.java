package com.meta.wearable.dat.mockdevice.api.display;

import android.content.Context;
import android.view.View;

/**
 * Kit for creating and simulating interactions with the display preview surface. Provides the
 * ability to create the preview view and simulate click events back to the rendered content.
 */
public interface MockDisplayKit {
  /**
   * Returns a mock view that contains the mock device display preview. The returned view should be
   * added to a higher-level layout in order to be rendered.
   *
   * @return A mock `View` containing the display preview.
   */
  public View createPreviewView(Context context);

  /**
   * Simulates a click on the element of the display preview with the provided ARIA id.
   *
   * @param ariaId The target interactive element's "aria-id" attribute value.
   * @return `true` when the click was sent, otherwise `false`.
   */
  public boolean sendClick(String ariaId);
}
