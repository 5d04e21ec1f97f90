package com.meta.wearable.dat.speech;

import kotlin.Unit;

import com.meta.wearable.dat.core.types.DatResult;
import com.meta.wearable.dat.speech.types.SpeechError;
import com.meta.wearable.dat.speech.types.SpeechState;
import com.meta.wearable.dat.speech.types.TranscriptionResult;

import kotlinx.coroutines.flow.StateFlow;

/** Live speech-to-text capability for a connected device. */
public interface Speech {
  /** Current speech state. */
  public StateFlow<SpeechState> getState();

  /** Live feed of transcription results. */
  public StateFlow<TranscriptionResult> getTranscriptions();

  /** Error flow for runtime ASR failures. */
  public StateFlow<SpeechError> getErrors();

  /** Error detail payload. */
  public StateFlow<String> getErrorDetails();

  /** Current locale. */
  public StateFlow<String> getLocale();

  /** Start speech recognition. */
  public DatResult<Unit, SpeechError> start();

  /** Stop speech recognition. */
  public void stop();
}
