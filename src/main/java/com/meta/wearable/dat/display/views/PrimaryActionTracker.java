/*
 * Grants the PRIMARY role at most once per tracker: the first claim of PRIMARY returns true, and
 * every later call, or any other role, returns false.
 */
package com.meta.wearable.dat.display.views;

public final class PrimaryActionTracker {
  private boolean claimed;

  public final boolean claim(ActionRole role) {
    if (role != ActionRole.PRIMARY || claimed) {
      return false;
    }
    claimed = true;
    return true;
  }
}
