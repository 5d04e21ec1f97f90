package com.meta.wearable.dat.camera;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.camera.types.AudioFrame;
import com.meta.wearable.dat.camera.types.CaptureError;
import com.meta.wearable.dat.camera.types.PhotoData;
import com.meta.wearable.dat.camera.types.StreamError;
import com.meta.wearable.dat.camera.types.StreamState;
import com.meta.wearable.dat.camera.types.VideoFrame;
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
  StateFlow<StreamState> getState();

  /** A stream of video data. */
  Flow<VideoFrame> getVideoStream();

  /** A stream of audio data. */
  Flow<AudioFrame> getAudioStream();

  /** A stream of error events that occur during streaming. */
  Flow<StreamError> getErrorStream();

  /** Capture a photo from the stream. */
  Object capturePhoto(Continuation<? super DatResult<PhotoData, CaptureError>> continuation);
}
