/*
 * Draws camera frames, rotated, into a video encoder's input surface using an EGL context bound to
 * that surface. The constructor creates the context and an external-sampled texture fed by a
 * SurfaceTexture, and exposes an input Surface for producers to write into. Each drawFrame latches
 * the newest frame, combines the SurfaceTexture transform with a fixed rotation from RotationMath,
 * draws a full-screen quad and swaps it to the encoder. One lock serializes drawFrame and release,
 * and the released flag turns any draw after release into a no-op.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface
import logging.Logger2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** Rotates camera frames and draws them to the encoder surface. */
internal class CameraFrameRotator(
    encoderSurface: Surface,
    private val rotationDegrees: Int,
    width: Int,
    height: Int
) : MockDeviceFrameRotator {

  private val eglDisplay = android.opengl.EGL14.eglGetDisplay(android.opengl.EGL14.EGL_DEFAULT_DISPLAY)
  private val eglContext: android.opengl.EGLContext
  private val eglSurface: android.opengl.EGLSurface
  private val textureId: Int
  private val surfaceTexture: SurfaceTexture
  private val inputSurface: Surface
  /**
   * Read and written only while holding lock. It guards drawFrame against using destroyed EGL and
   * surface objects.
   */
  private val released = AtomicBoolean(false)
  private val lock = ReentrantLock()

  private val program: Int
  private val aPositionLoc: Int
  private val aTexCoordLoc: Int
  private val uTexMatrixLoc: Int

  init {
    val version = IntArray(2)
    // Stores the EGL major version at index 0 and the minor version at index 1.
    android.opengl.EGL14.eglInitialize(eglDisplay, version, 0, version, 1)

    val encIntConfig = intArrayOf(
        android.opengl.EGL14.EGL_RENDERABLE_TYPE, android.opengl.EGL14.EGL_OPENGL_ES2_BIT,
        android.opengl.EGL14.EGL_RED_SIZE, 8, android.opengl.EGL14.EGL_GREEN_SIZE, 8,
        android.opengl.EGL14.EGL_BLUE_SIZE, 8, android.opengl.EGL14.EGL_ALPHA_SIZE, 8,
        android.opengl.EGL14.EGL_SURFACE_TYPE, android.opengl.EGL14.EGL_WINDOW_BIT,
        android.opengl.EGL14.EGL_NONE
    )
    val encConfigs = arrayOfNulls<android.opengl.EGLConfig>(1)
    val encNumConfigs = IntArray(1)
    // Requests at most one matching config. If none matches, the slot stays null and the next line
    // throws.
    android.opengl.EGL14.eglChooseConfig(eglDisplay, encIntConfig, 0, encConfigs, 0, 1, encNumConfigs, 0)
    val encConfig = encConfigs[0] ?: throw IllegalArgumentException("No EGL config found")

    val encContextAttribs = intArrayOf(android.opengl.EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, android.opengl.EGL14.EGL_NONE)
    eglContext = android.opengl.EGL14.eglCreateContext(eglDisplay, encConfig, android.opengl.EGL14.EGL_NO_CONTEXT, encContextAttribs, 0)

    val encSurfaceAttribs = intArrayOf(android.opengl.EGL14.EGL_NONE)
    eglSurface = android.opengl.EGL14.eglCreateWindowSurface(
        eglDisplay,
        encConfig,
        encoderSurface,
        encSurfaceAttribs,
        0)

    // The GL calls that follow need a current context.
    android.opengl.EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)
    textureId = textures[0]
    // drawFrame binds this same target again before drawing. The SurfaceTexture created below
    // streams frames into this texture name.
    GLES20.glBindTexture(36197, textureId)
    GLES20.glTexParameteri(36197, 10241, 9729)
    GLES20.glTexParameteri(36197, 10240, 9729)
    GLES20.glTexParameteri(36197, 10242, 33071)
    GLES20.glTexParameteri(36197, 10243, 33071)

    surfaceTexture = SurfaceTexture(textureId)
    // Sets the buffer size that producers writing to inputSurface receive.
    surfaceTexture.setDefaultBufferSize(width, height)
    inputSurface = Surface(surfaceTexture)

    program = createProgram()
    aPositionLoc = GLES20.glGetAttribLocation(program, "aPosition")
    aTexCoordLoc = GLES20.glGetAttribLocation(program, "aTexCoord")
    uTexMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix")

    // Unbinds the context from the constructing thread. A context can be current on only one
    // thread at a time, so this lets drawFrame bind it on whatever thread calls it.
    android.opengl.EGL14.eglMakeCurrent(
        eglDisplay,
        android.opengl.EGL14.EGL_NO_SURFACE,
        android.opengl.EGL14.EGL_NO_SURFACE,
        android.opengl.EGL14.EGL_NO_CONTEXT)

    Logger2.debug("CameraFrameRotator", "Initialized: camera=${width}x${height}, rotation=${rotationDegrees}°")
  }

  /**
   * Returns the shader handle. On compile failure it logs the info log, deletes the shader and
   * throws, so the caller never gets a broken handle.
   */
  private fun compileShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compiled = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] != GLES20.GL_TRUE) {
      val log = GLES20.glGetShaderInfoLog(shader)
      Logger2.error("CameraFrameRotator", "Shader compile failed: $log")
      GLES20.glDeleteShader(shader)
      throw RuntimeException("Shader compile failed: $log")
    }
    return shader
  }

  /**
   * The vertex shader passes positions through unchanged and multiplies each texture coordinate by
   * uTexMatrix. The fragment shader samples the external texture at that coordinate. A link
   * failure deletes the program and throws.
   */
  private fun createProgram(): Int {
    val vertexShaderSource =
        """
        attribute vec4 aPosition;
        attribute vec4 aTexCoord;
        uniform mat4 uTexMatrix;
        varying vec2 vTexCoord;
        void main() {
            gl_Position = aPosition;
            vTexCoord = (uTexMatrix * aTexCoord).xy;
        }
        """

    val fragmentShaderSource =
        """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTexCoord;
        uniform samplerExternalOES sTexture;
        void main() {
            gl_FragColor = texture2D(sTexture, vTexCoord);
        }
        """

    val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource)
    val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)

    val prog = GLES20.glCreateProgram()
    GLES20.glAttachShader(prog, vertexShader)
    GLES20.glAttachShader(prog, fragmentShader)
    GLES20.glLinkProgram(prog)
    val linked = IntArray(1)
    GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, linked, 0)
    if (linked[0] != GLES20.GL_TRUE) {
      val log = GLES20.glGetProgramInfoLog(prog)
      Logger2.error("CameraFrameRotator", "Program link failed: $log")
      GLES20.glDeleteProgram(prog)
      throw RuntimeException("GL program link failed: $log")
    }
    return prog
  }

  companion object {
    /**
     * Four clip-space corners, (-1,-1), (1,-1), (-1,1) and (1,1), in triangle-strip order so two
     * triangles cover the whole viewport. The texture coordinates below map the same corners to
     * 0..1.
     */
    private val QUAD_VERTICES = createFloatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))

    private val QUAD_TEX_COORDS = createFloatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))

    /**
     * GL reads vertex data from native code, so the buffer must be direct and in native byte
     * order. flip leaves position at 0 and limit at the number of floats.
     */
    private fun createFloatBuffer(data: FloatArray): FloatBuffer {
      return ByteBuffer.allocateDirect(data.size * 4)
          .order(ByteOrder.nativeOrder())
          .asFloatBuffer()
          .apply {
            put(data)
            flip()
          }
    }
  }

  override fun getSurfaceTexture(): SurfaceTexture = surfaceTexture

  override fun getInputSurface(): Surface = inputSurface

  /**
   * width and height set the viewport for this draw and may differ from the camera size given to
   * the constructor.
   */
  override fun drawFrame(width: Int, height: Int) {
    lock.withLock {
      if (released.get()) return

      android.opengl.EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

      // Replaces the texture contents with the most recent frame queued on inputSurface. This
      // requires the context made current above.
      surfaceTexture.updateTexImage()

      GLES20.glViewport(0, 0, width, height)
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

      GLES20.glUseProgram(program)

      val texMatrix = FloatArray(16)
      surfaceTexture.getTransformMatrix(texMatrix)
      // Applies the fixed rotation on top of the per-frame transform that SurfaceTexture reports,
      // so the shader samples rotated coordinates.
      val finalMatrix = RotationMath.computeTextureMatrix(rotationDegrees, texMatrix)
      GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, finalMatrix, 0)

      GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
      GLES20.glBindTexture(36197, textureId)

      // The quad buffers are shared by all instances, so their positions are reset before GL reads
      // them.
      QUAD_VERTICES.position(0)
      QUAD_TEX_COORDS.position(0)

      GLES20.glEnableVertexAttribArray(aPositionLoc)
      GLES20.glEnableVertexAttribArray(aTexCoordLoc)
      GLES20.glVertexAttribPointer(aPositionLoc, 2, GLES20.GL_FLOAT, false, 0, QUAD_VERTICES)
      GLES20.glVertexAttribPointer(aTexCoordLoc, 2, GLES20.GL_FLOAT, false, 0, QUAD_TEX_COORDS)

      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

      GLES20.glDisableVertexAttribArray(aPositionLoc)
      GLES20.glDisableVertexAttribArray(aTexCoordLoc)

      // Submits the drawn frame to the encoder surface.
      android.opengl.EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }
  }

  /**
   * Sets released first, inside the lock, so a draw that runs later returns early instead of
   * touching freed objects. The surfaces are freed before the context is unbound and the EGL
   * objects are destroyed.
   */
  override fun release() {
    lock.withLock {
      Logger2.debug("CameraFrameRotator", "Releasing rotator resources")
      released.set(true)
      surfaceTexture.setOnFrameAvailableListener(null)
      inputSurface.release()
      surfaceTexture.release()
      android.opengl.EGL14.eglMakeCurrent(
          eglDisplay,
          android.opengl.EGL14.EGL_NO_SURFACE,
          android.opengl.EGL14.EGL_NO_SURFACE,
          android.opengl.EGL14.EGL_NO_CONTEXT)
      if (eglSurface != android.opengl.EGL14.EGL_NO_SURFACE) {
        android.opengl.EGL14.eglDestroySurface(eglDisplay, eglSurface)
      }
      if (eglContext != android.opengl.EGL14.EGL_NO_CONTEXT) {
        android.opengl.EGL14.eglDestroyContext(eglDisplay, eglContext)
      }
      if (eglDisplay != android.opengl.EGL14.EGL_NO_DISPLAY) {
        android.opengl.EGL14.eglTerminate(eglDisplay)
      }
    }
  }
}
