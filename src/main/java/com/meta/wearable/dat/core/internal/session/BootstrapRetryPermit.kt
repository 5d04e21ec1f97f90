package com.meta.wearable.dat.core.internal.session

/** Tells a scheduled capability bootstrap retry whether it is still the current attempt. */
internal fun interface BootstrapRetryPermit {
  fun isCurrent(): Boolean
}
