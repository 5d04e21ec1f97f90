package com.meta.wearable.dat.display;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.display.views.ContentScope;

import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

/**
 * Closeable, yet it also has a separate stop(); the two are distinct calls.
 */
public interface Display extends Closeable {
  StateFlow getState();

  Object clearDisplay(Continuation continuation);

  /**
   * The Continuation parameter makes this a Kotlin suspend call, and the block builds content
   * through ContentScope.
   */
  Object sendContent(Function1<? super ContentScope, Unit> block, Continuation continuation);

  void stop();
}
