package com.meta.wearable.dat.display.internal.view

/**
 * Builds a `drawable://` URI for a WDS glyph from its [name] and the [style]'s drawable suffix.
 */
fun wdsGlyphUri(name: String, style: IconStyle): String =
    "drawable://$name${style.drawableSuffix}"
