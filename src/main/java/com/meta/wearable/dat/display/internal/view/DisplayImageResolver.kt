/*
 * Resolves image nodes in a display payload. Each entry is handled in one of two ways. A supplied
 * bitmap is downscaled to fit 600x600 px and encoded as a base64 data URI. Otherwise the node's
 * existing source (a data URI or an https URL) is read only far enough to learn its aspect ratio.
 * resolveDisplayImages runs resolveImageNode for every entry on the given dispatcher, four at a
 * time at most. Results go back into the node's JSON (source under minified key 41, plus an
 * aspect-ratio style) or to the entry's onResolved callback. Errors other than cancellation are
 * logged per node and do not stop the batch.
 */
package com.meta.wearable.dat.display.internal.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import logging.Logger
import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import java.io.ByteArrayOutputStream
import java.net.URI
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import org.json.JSONObject

/**
 * Gives width / height from decoded bounds, so 1200x800 yields 1.5. A non-positive dimension, as
 * left when the header could not be read, yields null.
 */
private fun aspectRatioFromOptions(options: BitmapFactory.Options): Float? =
    if (options.outWidth > 0 && options.outHeight > 0) {
      options.outWidth.toFloat() / options.outHeight.toFloat()
    } else {
      null
    }

/**
 * Fetches just the header of an image to determine its aspect ratio (width / height).
 */
@SuppressLint("AutoCloseableUse")
internal fun aspectRatioFromUrlHeader(
    url: String,
    openConnection: (String) -> HttpsURLConnection = { u ->
      (URI(u).toURL().openConnection() as HttpsURLConnection)
    },
): Float? {
  // The outer try also covers failures in openConnection. CancellationException is rethrown so
  // that coroutine cancellation is not logged as an ordinary error.
  return try {
    val connection = openConnection(url)
    try {
      connection.apply {
        connectTimeout = 10_000
        readTimeout = 10_000
        requestMethod = "GET"
      }
      if (connection.responseCode != HttpsURLConnection.HTTP_OK) {
        Logger.warn(
            "DAT:Display:ImageResolver", "Image header fetch HTTP ${connection.responseCode}: $url")
        null
      } else {
        // With inJustDecodeBounds, decodeStream reads only the header, returns no bitmap and fills
        // outWidth/outHeight in options.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        connection.inputStream.use { stream ->
          BitmapFactory.decodeStream(stream, null, options)
        }
        aspectRatioFromOptions(options)
      }
    } finally {
      // Runs on every path, including the non-200 branch and decode failures.
      connection.disconnect()
    }
  } catch (t: CancellationException) {
    throw t
  } catch (t: Exception) {
    Logger.error("DAT:Display:ImageResolver", "Image header fetch failed: $url", t)
    null
  }
}

private fun aspectRatioOf(bs: ByteArray): Float? {
  val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
  BitmapFactory.decodeByteArray(bs, 0, bs.size, options)
  return aspectRatioFromOptions(options)
}

private fun decodeDataUri(s: String): ByteArray? {
  // Sources longer than 4,194,304 characters are rejected before any parsing.
  if (s.length > 4194304) return null
  return try {
    val comma = s.indexOf(',')
    if (comma < 0) return null
    val meta = s.substring(0, comma)
    val data = s.substring(comma + 1)
    // The encoding is whatever follows the last ';' before the comma. "data:image/png;base64,..."
    // selects base64; anything else is treated as percent-encoded.
    val encoding = meta.substringAfterLast(';').trim()
    if (encoding.equals("base64", ignoreCase = true)) {
      Base64.decode(data, Base64.DEFAULT)
    } else {
      percentDecode(data)
    }
  } catch (t: CancellationException) {
    throw t
  } catch (t: Exception) {
    // Malformed base64, bad hex or non-ASCII percent data end up here as null.
    null
  }
}

/**
 * Scales [bitmap] down so it fits within the display's [600, 600] px window, preserving aspect
 * ratio. Returns [bitmap] unchanged when it already fits.
 */
internal fun downscaleToDisplayBounds(bitmap: Bitmap): Bitmap {
  val w = bitmap.width
  val h = bitmap.height
  if (w <= 0 || h <= 0) return bitmap
  // The scale is the smallest of 1, 600/w and 600/h, and it is kept only when below 1. For
  // 1200x300 it is min(1, 0.5, 2) = 0.5, giving 600x150.
  val scale =
      minOf(
              1f,
              600f / w,
              600f / h,
          )
          .takeIf { it < 1f } ?: return bitmap
  // The floor of 1 stops extreme ratios from collapsing. For 3000x2 the scale is 0.2, so the
  // height of 0.4 would round to 0 and becomes 1.
  val targetW = maxOf(1, (w * scale).roundToInt())
  val targetH = maxOf(1, (h * scale).roundToInt())
  return Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
}

private fun encodeToDataUri(bitmap: Bitmap): String {
  val stream = ByteArrayOutputStream()
  // Prefer PNG only when the bitmap carries real transparency (an alpha channel with any see-
  // through pixel); otherwise encode as JPEG.
  val (format, mediaType) =
      if (bitmap.hasAlpha() && !bitmap.isFullyOpaque()) {
        Bitmap.CompressFormat.PNG to "image/png"
      } else {
        Bitmap.CompressFormat.JPEG to "image/jpeg"
      }
  // Quality 85 applies to JPEG; PNG is lossless and ignores it.
  bitmap.compress(format, 85, stream)
  return buildString {
    append("data:")
    append(mediaType)
    append(";base64,")
    // NO_WRAP keeps the base64 text free of line breaks inside the URI.
    append(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP))
  }
}

internal fun Bitmap.isFullyOpaque(): Boolean {
  // getPixels cannot read hardware bitmaps, so they count as not opaque and are encoded as PNG.
  if (config == Bitmap.Config.HARDWARE) return false
  val pixels = IntArray(width * height)
  getPixels(pixels, 0, width, 0, 0, width, height)
  // The top 8 bits of each ARGB int are alpha. The bitmap is opaque only if every pixel has alpha
  // 0xFF, which needs an int array of width*height.
  return pixels.all { it ushr 24 == 0xFF }
}

private fun percentDecode(s: String): ByteArray =
    ByteArrayOutputStream(s.length)
        .also { out ->
          var i = 0
          while (i < s.length) {
            val c = s[i]
            // Throws IllegalArgumentException, which decodeDataUri turns into null.
            require(c.code <= 127) { "Non-ASCII character in percent-encoded data URI" }
            // "%41" writes byte 0x41. A '%' with fewer than two characters after it is written
            // literally. Non-hex digits throw NumberFormatException.
            if (c == '%' && i + 2 < s.length) {
              out.write(s.substring(i + 1, i + 3).toInt(16))
              i += 3
            } else {
              out.write(c.code)
              i++
            }
          }
        }
        .toByteArray()

private fun resolveBitmapNode(resolve: ImageNodeToResolve, bitmap: Bitmap) {
  val scaled = downscaleToDisplayBounds(bitmap)
  val dataUri = encodeToDataUri(scaled)
  // Taken from the scaled bitmap, whose ratio matches the original up to rounding.
  val aspectRatio =
      if (scaled.width > 0 && scaled.height > 0) {
        scaled.width.toFloat() / scaled.height.toFloat()
      } else {
        null
      }
  val onResolved = resolve.onResolved
  // With a callback the node JSON is left untouched, and the caller receives both the URI and the
  // ratio.
  if (onResolved != null) {
    onResolved.invoke(dataUri, aspectRatio)
    return
  }
  // Minified key 41 holds the image source.
  innerOf(resolve.node).put(BloksMinifiedPayloadBuilder.minifiedKey(41), dataUri)
  // The style is merged only when both scaled dimensions are positive.
  aspectRatio?.let { mergeStyle(resolve.node, aspectRatioStyle(it)) }
}

internal suspend fun resolveDisplayImages(
    list: List<ImageNodeToResolve>,
    dispatcher: CoroutineDispatcher,
) {
  if (list.isEmpty()) return
  // Resolve at most 4 images concurrently.
  val semaphore = Semaphore(4)
  coroutineScope {
    list
        .map { resolve ->
          async(dispatcher) {
            semaphore.acquire()
            try {
              resolveImageNode(resolve)
            } finally {
              // Releasing in finally returns the permit even when resolveImageNode throws.
              semaphore.release()
            }
          }
        }
        .awaitAll()
  }
}

internal fun resolveImageNode(resolve: ImageNodeToResolve) {
  try {
    // A supplied bitmap takes priority; the source URL is used only when bitmap is null.
    resolve.bitmap?.let {
      resolveBitmapNode(resolve, it)
      return
    }
    resolveUrlNode(resolve.node)
  } catch (t: CancellationException) {
    throw t
  } catch (t: Exception) {
    Logger.error("DAT:Display:ImageResolver", "Failed to resolve display image node", t)
  }
}

private fun resolveUrlNode(node: JSONObject) {
  // Minified key 41 holds the image source.
  val key = BloksMinifiedPayloadBuilder.minifiedKey(41)
  // A node with a missing or empty source is left as is.
  val source = innerOf(node).optString(key).takeIf { it.isNotEmpty() } ?: return
  val aspectRatio =
      when {
        // Schemes match case-insensitively. Only data: and https: sources are measured; any other
        // source gets no aspect-ratio style.
        source.startsWith("data:", ignoreCase = true) -> {
          val bs = decodeDataUri(source) ?: return
          aspectRatioOf(bs)
        }
        source.startsWith("https://", ignoreCase = true) ->
            aspectRatioFromUrlHeader(source)
        else -> return
      } ?: return
  mergeStyle(node, aspectRatioStyle(aspectRatio))
}
