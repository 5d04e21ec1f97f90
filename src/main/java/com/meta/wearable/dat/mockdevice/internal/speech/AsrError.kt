package com.meta.wearable.dat.mockdevice.internal.speech

import android.content.Context
import com.meta.wearable.dat.core.types.DatError

/** Error cases emitted by the ASR pipeline. */
internal sealed interface AsrError : DatError {
  /** Wire-format code of this error. */
  val wireCode: Int

  /** Error reported by the platform, carrying its [code]. */
  data class PlatformError(val code: Int, override val description: String) : AsrError {
    /**
     * The platform code is sent on the wire as-is, next to the fixed codes -2 and -4 below.
     */
    override val wireCode: Int = code
  }

  /** On-device speech recognition is not available on the host. */
  data object RecognitionUnavailable : AsrError {
    override val description: String = "On-device speech recognition is not available on this host"
    override val wireCode: Int = -4
  }

  /** The microphone could not be started. */
  data class MicrophoneStartFailed(override val description: String) : AsrError {
    override val wireCode: Int = -2
  }

  /**
   * The context is not used, so the description is returned without localization.
   */
  override fun getLocalizedDescription(context: Context?): String {
    return description
  }
}
