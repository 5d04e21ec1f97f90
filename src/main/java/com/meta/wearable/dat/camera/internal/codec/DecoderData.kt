/*
 * Mutable flags and callbacks shared between VideoDecoder and its AsyncFrameHandler.
 */
package com.meta.wearable.dat.camera.internal.codec

internal data class DecoderData(
    var active: Boolean,
    var renderToSurface: Boolean,
    val onInvalidSurface: (() -> Unit)?,
    var onDecodedVideoAvailable: (OnOutputCallback)?,
    val onDecoderFault: () -> Unit,
)
