/*
 * Outcome of a send: success, or an error message with optional cause.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

internal sealed interface SendResult {
  data object Success : SendResult

  data class Error(
      val message: String,
      val cause: Throwable? = null,
  ) : SendResult
}
