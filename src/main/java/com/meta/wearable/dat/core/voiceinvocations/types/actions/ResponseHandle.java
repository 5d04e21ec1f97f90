package com.meta.wearable.dat.core.voiceinvocations.types.actions;

import kotlin.coroutines.Continuation;

/** Handle for sending success or failure responses to a voice invocation. */
public interface ResponseHandle {

  /**
   * Sends a success response.
   *
   * @param message The success message to send back.
   */
  Object sendSuccess(String message, Continuation continuation);

  /**
   * Sends a failure response.
   *
   * @param message The failure message to send back.
   */
  Object sendFailure(String message, Continuation continuation);
}
