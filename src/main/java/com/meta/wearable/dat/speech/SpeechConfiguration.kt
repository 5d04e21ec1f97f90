package com.meta.wearable.dat.speech

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Configuration for the [Speech] capability.
 *
 * @property dispatcher The dispatcher passed to the speech session. Defaults to
 * [WearableDispatchers.io] when null.
 */
class SpeechConfiguration(
    internal val dispatcher: CoroutineDispatcher? = null,
) {
  internal val resolvedDispatcher: CoroutineDispatcher
    get() = dispatcher ?: WearableDispatchers.io()

  /**
   * Compares the unresolved dispatcher, so a null config differs from one given
   * WearableDispatchers.io() explicitly.
   */
  override fun equals(other: Any?): Boolean =
      other is SpeechConfiguration && dispatcher == other.dispatcher

  override fun hashCode(): Int = dispatcher?.hashCode() ?: 0

  override fun toString(): String = "SpeechConfiguration(dispatcher=$dispatcher)"
}
