package com.meta.wearable.dat.dwa.core;

import android.view.KeyEvent;
import android.view.MotionEvent;

/** Forwards motion, key and back events. */
public interface InputForwarder {
  /**
   * Back has its own method because it carries no event object.
   */
  boolean forwardMotionEvent(MotionEvent event);

  boolean forwardKeyEvent(KeyEvent event);

  boolean forwardBackEvent();
}
