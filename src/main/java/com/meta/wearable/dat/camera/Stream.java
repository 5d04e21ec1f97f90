package com.meta.wearable.dat.camera;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.camera.types.StreamError;
import com.meta.wearable.dat.core.types.DatResult;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

/** A camera stream from a device. */
public interface Stream extends Closeable {
  /** Starts the stream. */
  DatResult<Unit, StreamError> start();

  /** Stops the stream. */
  void stop();

  /** Returns the current state of the stream. */
  StateFlow getState();

  /** A stream of video data. */
  Flow getVideoStream();

  /** A stream of audio data. */
  Flow getAudioStream();

  /** A stream of error events that occur during streaming. */
  Flow getErrorStream();

  /** Capture a photo from the stream. */
  Object capturePhoto(Continuation continuation);
}
