/*
 * Immutable log entry that records an ACDC start or stop as a millisecond timestamp.
 */
package com.meta.wearable.acdc.sdk.analytics.api;

import logging.AbstractLogEntry;

public final class ACDCStartStopEvent extends AbstractLogEntry {

  private final long timestampInMs;

  public ACDCStartStopEvent(long timestampInMs) {
    this.timestampInMs = timestampInMs;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ACDCStartStopEvent)) {
      return false;
    }

    ACDCStartStopEvent otherObj = (ACDCStartStopEvent) other;

    // Equality rests on the timestamp alone, so a start and a stop logged in the same millisecond
    // compare equal.
    return timestampInMs == otherObj.timestampInMs;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(timestampInMs);
  }

  @Override
  public final String toString() {
    return super.toString();
  }
}
