package com.meta.wearable.dat.camera.internal.codec.types

/** The form photos taken during a stream come back in. */
internal data class PhotoFormat(val type: PhotoType = PhotoType.HEIC) {
  companion object {
    val defaultFormat = PhotoFormat()
  }
}
