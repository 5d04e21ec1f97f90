package com.meta.wearable.dat.dwa.core;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Declares the hosts a capability needs and receives them once they are provided or cleared.
 */
public interface HostRequirements {
  /**
   * These names say which hosts this capability needs before any are provided.
   */
  List<String> getDeclaredHosts();

  void onHostProvided(Activity activity, Map<String, ? extends ViewGroup> hosts);

  void onHostCleared();
}
