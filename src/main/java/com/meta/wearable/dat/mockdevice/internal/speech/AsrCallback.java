package com.meta.wearable.dat.mockdevice.internal.speech;

/** Callback for ASR engine results. */
public interface AsrCallback {
  /** Fired when ASR has started listening. */
  void onListeningStarted();

  /** Fired with a partial transcription result. */
  void onPartialTranscription(String text);

  /** Fired with a final transcription result. */
  void onFinalTranscription(String text, float confidence);

  /** Fired with model download progress. */
  void onModelDownloadProgress(int percent);

  /** Fired when an error occurs. */
  void onError(AsrError error);

  /** Fired when recognition is completed. */
  void onCompleted();
}
