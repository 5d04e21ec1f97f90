package com.meta.wearable.dat.core.internal.airship

/**
 * Registry for an optional override of the Airship receiver provider, used to attach fakes.
 */
object AirshipProviderRegistry {
  /**
   * Volatile so a fake attached on one thread is seen by readers on others. Callers must cast the
   * result.
   */
  @Volatile private var overrideProvider: Any? = null

  internal fun getOverride(): Any? = overrideProvider

  internal fun attachFake(provider: Any) {
    overrideProvider = provider
  }

  internal fun detachFake() {
    overrideProvider = null
  }
}
