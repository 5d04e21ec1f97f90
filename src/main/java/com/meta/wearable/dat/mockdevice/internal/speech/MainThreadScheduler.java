package com.meta.wearable.dat.mockdevice.internal.speech;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Main-thread scheduling helper. */
public interface MainThreadScheduler {
  /** Returns true when the current thread is the main thread. */
  boolean isMainThread();

  /** Posts immediate work to the main thread queue. */
  void post(Function0<Unit> command);

  /** Posts delayed work to the main thread queue. */
  void postDelayed(long delayMillis, Function0<Unit> command);

  /** Removes all pending main-thread callbacks and messages. */
  void removeCallbacksAndMessages();
}
