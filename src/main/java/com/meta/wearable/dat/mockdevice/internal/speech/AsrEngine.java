package com.meta.wearable.dat.mockdevice.internal.speech;

/** Interface for local ASR engine. */
public interface AsrEngine {
  /** Returns true if the ASR engine is available and ready to use. */
  boolean isAvailable();

  /**
   * Start listening for speech.
   *
   * @param locale locale tag to recognize
   * @param callback callback for recognition results
   */
  void start(String locale, AsrCallback callback);

  /** Destroy the engine and release resources. */
  void destroy();
}
