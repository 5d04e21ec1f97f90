package com.meta.wearable.dat.mockdevice.internal.speech;

/** Callback interface for recognition support queries. */
public interface RecognitionSupportClientCallback {
  void onSupportResult(RecognitionSupportSnapshot snapshot);

  /**
   * Called instead of onSupportResult when the support query fails, carrying an integer error
   * code.
   */
  void onError(int errorCode);
}
