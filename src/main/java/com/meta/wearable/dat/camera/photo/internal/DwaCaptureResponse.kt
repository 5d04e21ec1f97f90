/*
 * Lists the outcomes of capability and image requests: three fixed successes, or an error carrying
 * a code, a message and a recoverable flag.
 */
package com.meta.wearable.dat.camera.photo.internal

internal sealed interface DwaCaptureResponse {
  data object AddCapabilitySuccess : DwaCaptureResponse

  data object RemoveCapabilitySuccess : DwaCaptureResponse

  data object GetImageSuccess : DwaCaptureResponse

  data class Error(val code: Int, val message: String, val recoverable: Boolean) :
      DwaCaptureResponse
}
