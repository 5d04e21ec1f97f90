/*
 * Declares a closeable stream of voice invocations, exposing a state flow, an error flow and an
 * invocation flow.
 */
package com.meta.wearable.dat.core.voiceinvocations;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

public interface VoiceInvocationsStream extends Closeable {
  StateFlow getState();

  Flow getErrors();

  Flow getInvocations();

  /**
   * Redeclared without IOException, so callers of close need no catch.
   */
  @Override
  void close();
}
