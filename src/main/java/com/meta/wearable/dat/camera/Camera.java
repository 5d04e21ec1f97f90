package com.meta.wearable.dat.camera;

import com.meta.wearable.dat.camera.photo.Photo;
import com.meta.wearable.dat.camera.types.CameraState;

import kotlinx.coroutines.flow.StateFlow;

import java.io.Closeable;

/** The lifecycle interface that captures photos and video streams off a given device. */
public interface Camera extends Closeable {

  /** Returns the camera state. */
  StateFlow<CameraState> getState();

  /** Returns the video stream coming off the device's camera. */
  Stream getStream();

  /** Returns a photo from the camera. */
  Photo getPhoto();

  /** Manually stop the camera. */
  void stop();
}
