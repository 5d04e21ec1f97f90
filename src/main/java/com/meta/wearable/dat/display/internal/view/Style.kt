package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder

import org.json.JSONObject

/**
 * Helpers for reading and merging the style object carried by minified Bloks component wrappers.
 * The style object sits under the minified key of Bloks id 132.
 */

/** Reads the current style object off this component wrapper, or `null`. */
internal fun JSONObject.baseStyle(): JSONObject? {
  // This throws IllegalArgumentException, through innerOf, unless the receiver is a single-key
  // wrapper.
  val inner = innerOf(this)
  val key = BloksMinifiedPayloadBuilder.minifiedKey(132)
  return if (inner.has(key)) innerOf(inner.getJSONObject(key)) else
      null
}

/** Extracts the single-key inner payload object from a `{"<minified-type>":{...}}` wrapper. */
internal fun innerOf(wrapper: JSONObject): JSONObject {
  // With more than one key, keys().next() would pick an arbitrary entry. An empty wrapper also
  // fails here.
  require(wrapper.length() == 1) { "Expected a single-key Bloks component wrapper, got ${wrapper.length()} keys" }
  return wrapper.getJSONObject(wrapper.keys().next())
}

/** Merges a typed style object into this component's style object (creating it if absent). */
internal fun mergeStyle(target: JSONObject, style: JSONObject) {
  val base = target.baseStyle()
  if (base != null) {
    val styleInner = innerOf(style)
    // Keys from style overwrite matching ones in base, and the other keys of base stay.
    styleInner.keys().forEach { key -> base.put(key, styleInner.get(key)) }
  } else {
    // The whole wrapper is stored, not its inner object, because baseStyle unwraps it again with
    // innerOf.
    innerOf(target).put(BloksMinifiedPayloadBuilder.minifiedKey(132), style)
  }
}
