package com.meta.wearable.dat.dwa.core;

import android.content.Context;

/** Launches the wearables activity. */
public interface WearablesActivityLauncher {
  /**
   * Accepts any Context, so callers are not limited to passing an Activity.
   */
  void launch(Context context);
}
