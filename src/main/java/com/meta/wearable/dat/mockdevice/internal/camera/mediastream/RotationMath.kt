/*
 * Rotates a 4x4 texture transform about the texture centre (0.5, 0.5) around the z axis, applied
 * after stMatrix. For 0 degrees it returns the same array it was given, not a new one.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.opengl.Matrix

internal object RotationMath {
  fun computeTextureMatrix(rotationDegrees: Int, stMatrix: FloatArray): FloatArray {
    require(stMatrix.size == 16) { "stMatrix must be a 4x4 matrix (16 floats)" }
    if (rotationDegrees == 0) return stMatrix

    val rotationMatrix = FloatArray(16)
    Matrix.setIdentityM(rotationMatrix, 0)
    Matrix.translateM(rotationMatrix, 0, 0.5f, 0.5f, 0f)
    Matrix.rotateM(rotationMatrix, 0, rotationDegrees.toFloat(), 0f, 0f, 1f)
    Matrix.translateM(rotationMatrix, 0, -0.5f, -0.5f, 0f)

    val result = FloatArray(16)
    Matrix.multiplyMM(result, 0, rotationMatrix, 0, stMatrix, 0)
    return result
  }
}
