/*
 * Fills a zero-argument callback slot with a singleton that ignores invocation.
 */
package com.meta.wearable.dat.core.internal.session

/** No-op callback. */
private object SessionChannelNoOp2 : () -> Unit {
  override fun invoke() {}
}
