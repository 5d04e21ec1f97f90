package com.meta.wearable.dat.mockdevice.internal.speech;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.speech.RecognitionListener;

import java.util.concurrent.Executor;

/**
 * Abstraction over framework speech APIs.
 *
 * <p>{@link #checkRecognitionSupport} queries recognition support. {@link #triggerModelDownload}
 * requests a model download.
 */
public interface SpeechRecognizerClient {
  /**
   * Registers the framework RecognitionListener that receives the events produced by
   * startListening.
   */
  void setRecognitionListener(RecognitionListener listener);

  /** Start listening with the given intent. */
  @SuppressLint("MissingPermission")
  void startListening(Intent intent);

  /**
   * Query recognition support for the given intent. The callback receives a {@link
   * RecognitionSupportSnapshot} or an error code.
   */
  void checkRecognitionSupport(
      Intent intent,
      Executor executor,
      RecognitionSupportClientCallback callback);

  /** Trigger model download for the given intent. */
  void triggerModelDownload(Intent intent);

  /**
   * Trigger model download with a listener. The listener receives scheduled, progress, success and
   * error events.
   */
  void triggerModelDownload(
      Intent intent,
      Executor executor,
      ModelDownloadClientListener listener);

  /**
   * Releases the underlying recognizer; do not call startListening or the support and download
   * methods afterwards.
   */
  void destroy();
}
