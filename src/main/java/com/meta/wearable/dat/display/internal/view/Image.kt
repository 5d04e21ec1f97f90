/*
 * Builds base-style JSON fragments for image nodes: an aspect-ratio style, which the image
 * resolver merges in, and size presets. ICON is fixed at 32dp square; FILL adds no size style.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.bloks.generated.BaseBuilder
import org.json.JSONObject

internal fun aspectRatioStyle(aspectRatio: Float): JSONObject =
    BaseBuilder().setAspectRatio(aspectRatio).build()

private fun fixedSizeStyle(width: String, height: String): JSONObject =
    BaseBuilder().setWidth(width).setHeight(height).build()

internal fun imageSizeStyle(sizePreset: ImageSize): JSONObject? =
    when (sizePreset) {
      ImageSize.ICON -> fixedSizeStyle("32dp", "32dp")
      ImageSize.FILL -> null
    }
