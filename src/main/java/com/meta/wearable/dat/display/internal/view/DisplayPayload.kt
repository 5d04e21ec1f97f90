/*
 * Two payload kinds, Bloks and WebPreview, each wrapping raw bytes.
 */
package com.meta.wearable.dat.display.internal.view

sealed interface DisplayPayload {
  class Bloks(val bytes: ByteArray) : DisplayPayload

  class WebPreview(val bytes: ByteArray) : DisplayPayload
}
