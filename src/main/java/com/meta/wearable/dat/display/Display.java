/*
 * Declares a closeable display session: getState exposes a DisplayState flow, while clearDisplay
 * and sendContent take a Continuation and complete with a DatResult holding a Boolean or a
 * DatError.
 */
package com.meta.wearable.dat.display;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatResult;
import com.meta.wearable.dat.display.types.DisplayState;
import com.meta.wearable.dat.display.views.ContentScope;

import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

public interface Display extends Closeable {
  StateFlow<DisplayState> getState();

  Object clearDisplay(Continuation<? super DatResult<Boolean, DatError>> continuation);

  /**
   * block is applied to a ContentScope to describe the content to send.
   */
  Object sendContent(
      Function1<? super ContentScope, Unit> block,
      Continuation<? super DatResult<Boolean, DatError>> continuation);

  void stop();
}
