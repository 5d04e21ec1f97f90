package com.meta.wearable.dat.mockdevice.internal.speech;

/** Listener for model-download trigger lifecycle callbacks. */
public interface ModelDownloadClientListener {
  void onScheduled();

  /**
   * Reports download progress as an integer percentage.
   */
  void onProgress(int progressPercent);

  void onSuccess();

  /**
   * Receives the client's integer error code instead of a success call.
   */
  void onError(int errorCode);
}
