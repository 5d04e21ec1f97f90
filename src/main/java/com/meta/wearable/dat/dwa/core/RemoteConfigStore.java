/*
 * Looks up typed remote flags by key; isReady reports store readiness.
 */
package com.meta.wearable.dat.dwa.core;

public interface RemoteConfigStore {
  boolean isReady();

  RemoteFlag<Long> getLong(String key);

  RemoteFlag<Boolean> getBoolean(String key);

  RemoteFlag<String> getString(String key);
}
