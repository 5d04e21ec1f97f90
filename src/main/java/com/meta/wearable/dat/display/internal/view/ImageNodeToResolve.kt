package com.meta.wearable.dat.display.internal.view

import android.graphics.Bitmap

import org.json.JSONObject

/**
 * An image node awaiting resolution: the minified-JSON node, an optional [bitmap] (`null` for a
 * URL-string image), and an optional [onResolved] callback.
 */
internal class ImageNodeToResolve(
    val node: JSONObject,
    val bitmap: Bitmap? = null,
    val onResolved: ((String, Float?) -> Unit)? = null,
)
