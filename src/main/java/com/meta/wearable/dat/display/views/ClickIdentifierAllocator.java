/*
 * Each allocate call returns 0, 1, 2 and so on, advancing a private counter.
 */
package com.meta.wearable.dat.display.views;

public final class ClickIdentifierAllocator {
  private int nextIndex;

  public final int allocate() {
    int currentIndex = nextIndex;
    nextIndex += 1;
    return currentIndex;
  }
}
