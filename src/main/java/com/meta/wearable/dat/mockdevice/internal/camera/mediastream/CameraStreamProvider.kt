/*
 * Opens an Android camera, sends its frames through a frame rotator into a MediaCodec encoder's
 * input surface, and returns the encoder's codec-config block and a flow of encoded frames tagged
 * video/hevc. A second capture-session output feeds a JPEG reader so stills can be taken while
 * streaming. startCapture builds everything in a fixed order: handler threads, camera id and
 * sensor orientation, encoder, JPEG reader, camera, rotator, capture session, repeating request,
 * encoder start, then config extraction. The nullable fields hold that shared state. After the
 * permission check, every failure calls stopCapture, which releases each field and sets it back to
 * null. startCapture, stopCapture and capturePhoto synchronize on the instance, so a photo never
 * runs during setup or teardown.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.ImageReader
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface
import androidx.exifinterface.media.ExifInterface
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import androidx.core.content.ContextCompat
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import logging.LogSettings
import logging.Logger2

/**
 * Manages camera capture and H.265 encoding for streaming to mock device.
 *
 * This class:
 * 1. Accepts camera configuration from DAT (resolution, frame rate)
 * 2. Creates a MediaCodec encoder with the input surface
 * 3. Opens the Android camera directly and renders to the encoder surface
 * 4. Extracts the VPS/SPS/PPS codec config (csd-0) for the Codec Configuration Packet
 * 5. Provides a Flow of encoded frame data for streaming
 *
 * Camera lifecycle and encoder management are delegated to injectable providers.
 */
@Suppress("TooManyFunctions")
internal class CameraStreamProvider(
    private val cameraProvider: MockDeviceCameraProvider = MockDeviceCameraProviderImpl(),
    private val encoderFactory: MockDeviceVideoEncoder = MockDeviceVideoEncoderImpl(),
    private val rotatorFactory: MockDeviceFrameRotatorFactory = MockDeviceFrameRotatorFactoryImpl(),
    private val imageReaderFactory: MockDeviceImageReaderFactory =
        MockDeviceImageReaderFactoryImpl(),
) {
  /**
   * Set only after openCamera succeeds, so capturePhoto returns null until a capture has started.
   */
  private var camera: MockDeviceCamera? = null
  /**
   * The encoder and its input surface come from the same holder. stopCapture stops and releases
   * the encoder before it releases the surface.
   */
  private var encoder: MediaCodec? = null
  private var encoderInputSurface: Surface? = null
  /**
   * Sits between camera and encoder: the camera draws into its input surface, and each
   * frame-available callback draws the frame into the encoder surface.
   */
  private var frameRotator: MockDeviceFrameRotator? = null
  /**
   * Built with the requested width and height, never the swapped ones. It is the second output of
   * the capture session and is read only by capturePhoto.
   */
  private var photoImageReader: ImageReader? = null
  /**
   * Written by setCaptureSession from onConfigured on the camera thread. startCapture reads it
   * only after the latch has been released.
   */
  private var captureSession: android.hardware.camera2.CameraCaptureSession? = null
  /**
   * capturePhoto checks it to decide whether to mirror the JPEG. stopCapture clears it.
   */
  private var cameraFacing: CameraFacing? = null

  // Handler + thread for camera callbacks (camera device, capture session, image reader)
  private var cameraThread: HandlerThread? = null
  private var cameraHandler: Handler? = null

  // Handler + thread for frame-available callbacks that draw into the encoder
  private var encoderThread: HandlerThread? = null
  private var encoderHandler: Handler? = null
  /**
   * Passed to camera.capturePhoto and used to swap encoder dimensions. stopCapture does not reset
   * it.
   */
  private var sensorOrientation: Int = 0

  /**
   * configData is a flipped copy, so position 0 and limit equal to its size. frames is a cold
   * channelFlow, and each collection runs its own dequeue loop on the same encoder.
   */
  internal class CameraStreamSession(
      val configData: ByteBuffer,
      private val mimeType: String,
      val frames: Flow<ByteBuffer>,
  )

  /**
   * Starts camera capture and encoding.
   *
   * @param context Android context for camera access
   * @param facing Which camera to use (BACK or FRONT)
   * @param width Video width in pixels
   * @param height Video height in pixels
   * @param fps Target frames per second
   * @return CameraStreamSession containing the HEVC configuration data and encoded frame flow, null
   *   on failure.
   */
  @Synchronized
  @SuppressLint("AutocloseableUse")
  internal fun startCapture(
      context: Context,
      facing: CameraFacing,
      width: Int = 640,
      height: Int = 480,
      fps: Int = 25,
  ): CameraStreamSession? {
    Logger2.info(
        TAG,
        "Starting camera capture: facing=$facing, ${width}x$height @ ${fps}fps",
    )

    /**
     * Nothing has been allocated yet, so this early return needs no cleanup.
     */
    if (!isCameraPermissionGranted(context)) {
      Logger2.warning(TAG, "CAMERA permission not granted, cannot open camera")
      return null
    }

    try {
      this.cameraFacing = facing

      // Create dedicated handler threads for camera and encoder operations
      val cameraThreadLocal =
          HandlerThread("MockCameraThread").apply {
            // The thread must be started before its looper is read, because looper is null until
            // the thread runs.
            start()
            cameraHandler = Handler(looper)
          }
      cameraThread = cameraThreadLocal

      val encoderThreadLocal =
          HandlerThread("MockEncoderThread").apply {
            start()
            encoderHandler = Handler(looper)
          }
      encoderThread = encoderThreadLocal

      // Find camera ID for the requested facing
      @Suppress("MissingPermission")
      val cameraId = cameraProvider.findCameraId(context, facing)
      // stopCapture here quits the two handler threads already started.
      if (cameraId == null) {
        Logger2.warning(TAG, "No camera found for facing: $facing")
        stopCapture()
        return null
      }

      // Get sensor orientation for rotation handling
      @Suppress("MissingPermission") // Permission already verified at startCapture entry
      sensorOrientation = cameraProvider.getSensorOrientation(context, cameraId)
      Logger2.info(TAG, "Camera sensor orientation: $sensorOrientation degrees")

      // When sensor orientation is 90 or 270, encoder/display need swapped dimensions
      val isSwapped = sensorOrientation == 90 || sensorOrientation == 270
      // Example: sensor 90 with a 640x480 request gives a 480x640 encoder. Sensor 0 or 180 keeps
      // 640x480.
      val encoderWidth = if (isSwapped) height else width
      val encoderHeight = if (isSwapped) width else height

      // Create encoder
      val encoderHolder =
          encoderFactory.createEncoder(
              encoderWidth,
              encoderHeight,
              fps,
              DEFAULT_BITRATE_BPS,
          )
      if (encoderHolder == null) {
        Logger2.warning(TAG, "Failed to create encoder")
        stopCapture()
        return null
      }

      encoder = encoderHolder.encoder
      encoderInputSurface = encoderHolder.inputSurface
      photoImageReader =
          imageReaderFactory.createJpegReader(width, height)

      // Open camera
      val cameraLocal = cameraHandler ?: throw IllegalArgumentException("Camera handler is null")
      // Camera callbacks are delivered on the camera thread through cameraHandler.
      val camera =
          cameraProvider.openCamera(
              context,
              cameraId,
              cameraLocal,
              5,
          )
      if (camera == null) {
        Logger2.warning(TAG, "Failed to open camera")
        stopCapture()
        return null
      }

      this.camera = camera

      // The rotator writes into the encoder surface. It gets the unswapped size, and drawFrame is
      // given the encoder's size.
      val frameRotatorLocal =
          rotatorFactory.create(
              encoderInputSurface
                  ?: throw IllegalArgumentException("Encoder input surface is null"),
              width,
              height,
              0,
          )
      frameRotator = frameRotatorLocal

      val rotatorSurface = frameRotatorLocal.inputSurface
      // Drawing runs on the encoder thread, so rendering into the encoder does not block
      // camera-device and session callbacks on the camera thread.
      frameRotatorLocal.surfaceTexture.setOnFrameAvailableListener(
          { frameRotatorLocal.drawFrame(encoderWidth, encoderHeight) },
          encoderHandler ?: throw IllegalArgumentException("Encoder handler is null"),
      )

      // createCaptureSession reports its result asynchronously, so the calling thread blocks here
      // until onConfigured or onConfigureFailed counts the latch down.
      val sessionLatch = CountDownLatch(1)

      // Written on the camera thread and read after await. The latch's countDown and await order
      // that write before the read.
      var sessionError: Throwable? = null

      val photoSurface =
          photoImageReader?.surface
              ?: throw IllegalArgumentException("Photo image reader is null")
      val cameraHandlerLocal =
          cameraHandler ?: throw IllegalArgumentException("Camera handler is null")

      // The session has two outputs, the rotator surface for streaming and the JPEG reader surface
      // for stills. Its executor posts callbacks onto the camera handler.
      @Suppress("MissingPermission") // Permission already verified at startCapture entry
      camera.createCaptureSession(
          android.hardware.camera2.params.SessionConfiguration(
              android.hardware.camera2.params.SessionConfiguration.SESSION_REGULAR,
              listOf(
                  android.hardware.camera2.params.OutputConfiguration(rotatorSurface),
                  android.hardware.camera2.params.OutputConfiguration(photoSurface),
              ),
              { command -> cameraHandlerLocal.post(command) },
              object : android.hardware.camera2.CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: android.hardware.camera2.CameraCaptureSession) {
                  Logger2.info(TAG, "Camera capture session configured successfully")
                  // Stored before countDown so the waiting thread sees the session when await
                  // returns.
                  setCaptureSession(session)
                  sessionLatch.countDown()
                }

                override fun onConfigureFailed(
                    session: android.hardware.camera2.CameraCaptureSession
                ) {
                  Logger2.warning(
                      TAG,
                      "Camera session configuration FAILED - surfaces may have unsupported dimensions",
                  )
                  sessionError = RuntimeException("Camera session configuration failed")
                  sessionLatch.countDown()
                }
              },
          ),
      )

      // A false result means neither callback ran within 5 seconds.
      if (!sessionLatch.await(5, java.util.concurrent.TimeUnit.SECONDS)) {
        Logger2.warning(TAG, "Camera session configuration timed out")
        stopCapture()
        return null
      }

      // Check if session configuration failed
      if (sessionError != null || captureSession == null) {
        // Both conditions are checked: a failed configuration sets sessionError, and
        // captureSession stays null unless onConfigured ran.
        Logger2.error(
            TAG,
            sessionError,
            "Failed to configure camera session",
        )
        stopCapture()
        return null
      }

      // Start repeating preview request to camera session
      camera.setRepeatingPreviewRequest(
          captureSession ?: throw IllegalArgumentException("Capture session is null"),
          rotatorSurface,
          cameraHandlerLocal,
          fps,
      )

      // Start encoder
      val encoder = this.encoder ?: throw IllegalArgumentException("Encoder is null")
      // Codec-config output is only dequeued after start, so start must precede
      // extractCodecConfig.
      encoder.start()

      // Extract codec config before starting frame flow
      val configData = extractCodecConfig(encoder)
      // extractCodecConfig polls for up to 5 seconds, and each non-config buffer it meets is
      // released and dropped.
      if (configData == null) {
        Logger2.warning(TAG, "Failed to extract codec config")
        stopCapture()
        return null
      }

      Logger2.info(TAG, "Camera capture started, codec config size: ${configData.remaining()} bytes")

      // The flow does nothing until it is collected, so no frames are dequeued before the caller
      // starts collecting.
      @Suppress("MissingPermission") // Permission already verified at startCapture entry
      return CameraStreamSession(
          configData = configData,
          mimeType = MIME_TYPE_HEVC,
          frames = createFrameFlow(encoder),
      )
    } catch (e: Exception) {
      // This also catches the IllegalArgumentException thrown by the null checks above, and the
      // partial setup is released.
      Logger2.error(TAG, e, "Failed to start camera capture")
      stopCapture()
      return null
    }
  }

  /** Stops camera capture and releases resources. Thread-safe: can be called from any thread. */
  @Synchronized
  @SuppressLint("AutocloseableUse")
  internal fun stopCapture() {
    // Teardown goes from the session to the camera, then the rotator, then the encoder before its
    // surface, then the reader and threads. Each step is wrapped in runCatching so one failure
    // does not skip the rest. startCapture calls this while holding the lock, which the reentrant
    // monitor allows.
    Logger2.info(TAG, "Stopping camera capture")

    runCatching { captureSession?.close() }.onFailure {
      Logger2.error("Error closing capture session", it)
    }
    captureSession = null

    runCatching { camera?.close() }.onFailure { Logger2.error("Error closing camera device", it) }
    camera = null

    runCatching { frameRotator?.release() }
        .onFailure { Logger2.error("Error releasing frame rotator", it) }
    frameRotator = null

    runCatching {
          // A running frame flow that calls dequeueOutputBuffer after this stop gets an
          // IllegalStateException, which ends its loop.
          encoder?.apply {
            stop()
            release()
          }
        }
        .onFailure { Logger2.error("Error releasing encoder", it) }
    encoder = null

    runCatching { encoderInputSurface?.release() }
        .onFailure { Logger2.error("Error releasing encoder input surface", it) }
    encoderInputSurface = null
    runCatching { photoImageReader?.close() }
        .onFailure { Logger2.error("Error closing photo image reader", it) }
    photoImageReader = null

    // quitSafely lets already-queued callbacks run before the looper stops.
    cameraThread?.quitSafely()
    cameraThread = null
    cameraHandler = null

    encoderThread?.quitSafely()
    encoderThread = null
    encoderHandler = null

    cameraFacing = null

    Logger2.info(TAG, "Camera capture stopped")
  }

  /**
   * Creates a Flow of encoded frame ByteBuffers.
   *
   * @param encoder The encoder to extract frames from
   * @return Flow of encoded frame data (without config)
   */
  @SuppressLint("AutocloseableUse")
  private fun createFrameFlow(encoder: MediaCodec): Flow<ByteBuffer> =
      channelFlow {
        // One BufferInfo is reused for every dequeue in this collection.
        val bufferInfo = MediaCodec.BufferInfo()

        try {
          while (!isClosedForSend) {
            // The timeout is in microseconds, so each poll waits up to 100 ms. Other negative
            // results, such as try-again-later, fall through and loop.
            val outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 100_000)

            when {
              outputIndex >= 0 -> {
                // Config buffers are released without copying, because startCapture already
                // delivers that data as configData.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                  // Skip codec config in frame flow (already sent separately)
                  encoder.releaseOutputBuffer(outputIndex, false)
                  continue
                }

                val outputBuffer: ByteBuffer? = encoder.getOutputBuffer(outputIndex)
                if (outputBuffer != null && bufferInfo.size > 0) {
                  // Copy frame data since the original buffer is recycled
                  val frameData = ByteBuffer.allocate(bufferInfo.size)
                  // The limit is set before the position so the new position never exceeds the old
                  // limit. Example: offset 0, size 1200 gives limit 1200 and position 0, put
                  // copies 1200 bytes, and flip leaves the copy readable from 0 to 1200.
                  outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                  outputBuffer.position(bufferInfo.offset)
                  frameData.put(outputBuffer)
                  frameData.flip()
                  // trySend does not suspend. If the channel buffer is full, the frame is dropped
                  // instead of stalling the encoder drain.
                  trySend(frameData)
                }

                encoder.releaseOutputBuffer(outputIndex, false)

                // End-of-stream stops the loop after that buffer has been released.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                  break
                }
              }
              outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                Logger2.info(TAG, "Encoder output format changed during streaming")
              }
            }
          }
        } catch (e: IllegalStateException) {
          if (LogSettings.current.isLoggable(Log.DEBUG)) {
            Log.d(TAG, "Encoder stopped during frame collection", e)
          }
        }

        // After the loop ends, the producer suspends here until the collector cancels, then logs.
        awaitClose { Logger2.info(TAG, "Frame flow closed") }
      }

  /**
   * Extracts the codec configuration (VPS/SPS/PPS) from the encoder.
   *
   * @param codec The MediaCodec encoder
   * @return ByteBuffer containing the combined VPS+SPS+PPS data, or null if extraction failed
   */
  @SuppressLint("AutocloseableUse")
  private fun extractCodecConfig(codec: MediaCodec): ByteBuffer? {
    val bufferInfo = MediaCodec.BufferInfo()
    // Measured against System.nanoTime, so the wait is about 50 dequeue polls of 100 ms each.
    val timeout = 5000000000L // 5 seconds in nanoseconds

    val startTime = System.nanoTime()

    while (System.nanoTime() - startTime < timeout) {
      val outputIndex = codec.dequeueOutputBuffer(bufferInfo, 100_000)

      when {
        outputIndex >= 0 -> {
          val outputBuffer: ByteBuffer? = codec.getOutputBuffer(outputIndex)

          // Only the first buffer flagged as codec config is copied and returned. Any frame
          // buffers dequeued before it are released and lost to the frame flow.
          if (outputBuffer != null && bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            val configData = ByteBuffer.allocate(bufferInfo.size)
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
            outputBuffer.position(bufferInfo.offset)
            configData.put(outputBuffer)
            configData.flip()
            codec.releaseOutputBuffer(outputIndex, false)
            return configData
          }
          codec.releaseOutputBuffer(outputIndex, false)
        }
        outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
          val format = codec.outputFormat
          Logger2.info(TAG, "Encoder output format changed: $format")
        }
      }
    }

    // Reached when no config buffer arrived within the 5-second window.
    return null
  }

  @Synchronized
  @SuppressLint("AutocloseableUse")
  internal fun capturePhoto(): ByteBuffer? {
    // A null in any required piece means capture is not running, so no request is sent.
    val cam = camera ?: return null
    val captureSurface = photoImageReader ?: return null
    val session = captureSession ?: return null
    val handler = cameraHandler ?: return null
    val doneLatch = CountDownLatch(1)
    var jpegBytes: ByteArray? = null
    // The listener is replaced on every call and runs on the camera thread.
    captureSurface.setOnImageAvailableListener(
        { reader ->
          reader.acquireLatestImage()?.use { image ->
            val buffer = image.planes[0].buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            jpegBytes = bytes
          }
          doneLatch.countDown()
        },
        handler,
    )
    try {
      // The sensor orientation is passed along with the request.
      cam.capturePhoto(session, captureSurface.surface, sensorOrientation, handler)
    } catch (e: Exception) {
      Logger2.error(TAG, e, "Failed to submit photo capture request")
      return null
    }
    // The instance lock is held while waiting, so stopCapture can block for up to 5 seconds behind
    // a pending photo.
    if (!doneLatch.await(5, java.util.concurrent.TimeUnit.SECONDS)) {
      Logger2.warning(TAG, "Photo capture timed out")
      return null
    }
    val photoData = jpegBytes
    if (photoData == null) {
      Logger2.warning(TAG, "No photo data captured")
      return null
    }
    // Only front-camera stills are mirrored. Back-camera bytes are returned as captured.
    val finalJpeg = if (cameraFacing == CameraFacing.FRONT) mirrorJpeg(photoData) else photoData
    // A direct buffer flipped to position 0, with its limit at the JPEG size.
    return ByteBuffer.allocateDirect(finalJpeg.size).apply {
      order(java.nio.ByteOrder.LITTLE_ENDIAN)
      put(finalJpeg)
      flip()
    }
  }

  /**
   * If BitmapFactory cannot decode the bytes, the original JPEG is returned unchanged.
   */
  private fun mirrorJpeg(jpegBytes: ByteArray): ByteArray {
    val bitmap =
        android.graphics.BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
            ?: return jpegBytes
    // Decoding ignores the EXIF orientation, so it is read separately. The pixels are rotated
    // upright first, so the flip happens around the upright image's vertical axis.
    val exif =
        java.io.ByteArrayInputStream(jpegBytes).use { inputStream ->
          ExifInterface(inputStream)
        }
    val orientation =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    val rotation =
        when (orientation) {
          ExifInterface.ORIENTATION_ROTATE_90 -> 90f
          ExifInterface.ORIENTATION_ROTATE_180 -> 180f
          ExifInterface.ORIENTATION_ROTATE_270 -> 270f
          else -> 0f
        }
    val uprightBitmap =
        if (rotation != 0f) {
          val rotationMatrix = android.graphics.Matrix().apply { postRotate(rotation) }
          android.graphics.Bitmap.createBitmap(
              bitmap,
              0,
              0,
              bitmap.width,
              bitmap.height,
              rotationMatrix,
              true,
          ).also { bitmap.recycle() }
        } else {
          bitmap
        }
    val matrix = android.graphics.Matrix().apply {
      // This flips horizontally around the center. Example: width 480 gives pivot x 240, so x 0
      // maps to 480 and x 480 maps to 0.
      postScale(-1f, 1f, uprightBitmap.width / 2f, uprightBitmap.height / 2f)
    }
    val mirrored =
        android.graphics.Bitmap.createBitmap(
            uprightBitmap,
            0,
            0,
            uprightBitmap.width,
            uprightBitmap.height,
            matrix,
            true,
        )
    // The result is re-encoded at JPEG quality 90, with the rotation carried in the pixels.
    val result =
        java.io.ByteArrayOutputStream().use { out ->
          mirrored.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
          out.toByteArray()
        }
    // createBitmap may return its source for an identity transform, so mirrored is recycled only
    // when it is a separate bitmap.
    if (mirrored != uprightBitmap) mirrored.recycle()
    uprightBitmap.recycle()
    return result
  }

  /**
   * Called from onConfigured on the camera thread. It is not synchronized: startCapture holds the
   * lock while waiting on the latch, so a synchronized setter would block until the 5-second
   * timeout.
   */
  internal fun setCaptureSession(session: android.hardware.camera2.CameraCaptureSession?) {
    captureSession = session
  }

  internal fun isCameraPermissionGranted(context: Context): Boolean =
      ContextCompat.checkSelfPermission(
          context,
          android.Manifest.permission.CAMERA,
      ) ==
          PackageManager.PERMISSION_GRANTED

  companion object {
    private const val TAG = "CameraStreamProvider"
    /**
     * 2,000,000 bits per second is passed to createEncoder for every capture.
     */
    private const val DEFAULT_BITRATE_BPS = 2_000_000
    private const val MIME_TYPE_HEVC = "video/hevc"
  }
}
