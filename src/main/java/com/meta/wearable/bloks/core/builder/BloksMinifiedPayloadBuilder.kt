package com.meta.wearable.bloks.core.builder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/**
 * Builds a **minified** `bloks_payload` tree whose JSON keys are single characters derived
 * from integer keys, then wraps and gzips the result into the Bloks envelope.
 *
 * Usage:
 * ```kotlin
 * val component = builder
 *     .beginComponent(styleId)
 *     .setAttribute(key, "Cancel")
 *     .addChild(child)
 *     .endComponent()
 * val bytes = BloksMinifiedPayloadBuilder.toEnvelopeBytes(component)
 * ```
 */
internal class BloksMinifiedPayloadBuilder {

  private val attributes: JSONObject = JSONObject()
  private var children: JSONArray? = null
  /**
   * -1 means no component has begun. It fails isValidKey, so endComponent rejects a call made
   * before beginComponent.
   */
  private var styleId: Int = -1

  /**
   * Sets an arbitrary attribute on the component using an integer key. The attribute
   * type is determined by the overload (`String`, `Int`, `Float`, `Boolean`, `JSONObject`).
   */
  fun setAttribute(key: Int, value: String): BloksMinifiedPayloadBuilder = apply {
    attributes.put(minifiedKey(key), value)
  }

  @Throws(JSONException::class)
  fun setAttribute(key: Int, value: Int): BloksMinifiedPayloadBuilder = apply {
    attributes.put(minifiedKey(key), value)
  }

  fun setAttribute(key: Int, value: Float): BloksMinifiedPayloadBuilder = apply {
    // Widened to Double so the double overload of put is used instead of storing a boxed Float as
    // a generic object.
    attributes.put(minifiedKey(key), value.toDouble())
  }

  fun setAttribute(key: Int, value: Boolean): BloksMinifiedPayloadBuilder = apply {
    attributes.put(minifiedKey(key), value)
  }

  fun setModel(key: Int, model: JSONObject): BloksMinifiedPayloadBuilder = apply {
    attributes.put(minifiedKey(key), model)
  }

  /** Adds a child component JSON object. Children are appended in call order. */
  fun addChild(child: JSONObject): BloksMinifiedPayloadBuilder = apply {
    // The array is created on first use, so a component with no children gets no key 32 entry.
    val arr = children ?: JSONArray().also { children = it }
    arr.put(child)
  }

  /**
   * Starts building a new component of the given style ID. Must be called
   * before [endComponent]. Returns `this` for chaining.
   */
  fun beginComponent(styleId: Int): BloksMinifiedPayloadBuilder = apply {
    require(isValidKey(styleId)) {
      "Invalid Bloks style id: $styleId (must be >= 32)"
    }
    this.styleId = styleId
  }

  /**
   * Finalizes the component started by the last [beginComponent] call and
   * returns the resulting JSON object.
   */
  fun endComponent(): JSONObject {
    require(isValidKey(styleId)) { "endComponent() called before beginComponent()" }
    // Children are stored under key 32.
    children?.let { attributes.put(minifiedKey(32), it) }
    val node = JSONObject()
    attributes.keys().forEach { node.put(it, attributes.get(it)) }
    attributes.keys().asSequence().toList().forEach { attributes.remove(it) }
    children = null
    val component = JSONObject().put(minifiedKey(styleId), node)
    return component
  }

  companion object {
    /** Returns `true` for values `>= 32`. */
    private fun isValidKey(key: Int): Boolean = key >= 32

    /**
     * Converts an integer key (`>= 32`) to its UTF-16 string representation
     * for use as a JSON object key.
     *
     * @throws IllegalArgumentException if [key] is below 32.
     */
    fun minifiedKey(key: Int): String {
      require(isValidKey(key)) { "Invalid Bloks minified key: $key (must be >= 32)" }
      // Code points above 0xFFFF become a surrogate pair, giving a two-char key. For example, 65
      // gives "A". Values above 0x10FFFF throw IllegalArgumentException.
      return String(Character.toChars(key))
    }

    /**
     * Wraps a component in the minified Bloks envelope structure:
     * `{ "layout": { "bloks_payload": { "tree": component, "ft": {} } } }`
     */
    private fun toEnvelopeJson(component: JSONObject): String {
      val bloksPayload =
          JSONObject().put("tree", component).put("ft", JSONObject())

      val layout = JSONObject().put("bloks_payload", bloksPayload)

      return JSONObject().put("layout", layout).toString()
    }

    /** Returns the GZIP-compressed UTF-8 bytes of the envelope. */
    fun toEnvelopeBytes(tree: JSONObject): ByteArray = gzip(toEnvelopeJson(tree))

    private fun gzip(json: String): ByteArray {
      val input = json.toByteArray(Charsets.UTF_8)
      // The uncompressed length is only the initial capacity, and the buffer grows if compressed
      // output is larger.
      return ByteArrayOutputStream(input.size).use { buffer ->
        GZIPOutputStream(buffer).use { it.write(input) }
        // The inner use has already closed the GZIP stream, which writes the trailer. Reading
        // earlier would return truncated data.
        buffer.toByteArray()
      }
    }
  }
}
