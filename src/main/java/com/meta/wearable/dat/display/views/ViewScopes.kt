package com.meta.wearable.dat.display.views

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder.Companion.minifiedKey
import com.meta.wearable.dat.display.internal.types.DisplayEvent
import com.meta.wearable.dat.display.internal.view.innerOf
import org.json.JSONArray
import org.json.JSONObject

/** Returns the node's identifier (attribute 33), assigning a new one when none is present. */
public fun ensureIdentifier(node: JSONObject, clickIds: ClickIdentifierAllocator): String {
  // optString yields an empty string when the key is missing, so an empty result means no
  // identifier. An existing identifier is reused, so click and focus can refer to the same node.
  val existing = innerOf(node).optString(minifiedKey(33))
  if (existing.isNotEmpty()) return existing
  return attachIdentifier(node, clickIds)
}

/** Unconditionally creates one click identifier allocation and stores it under attribute 33. */
private fun attachIdentifier(node: JSONObject, clickIds: ClickIdentifierAllocator): String {
  val inner = innerOf(node)
  // Gives a form such as "c3_<digest>". The counter separates nodes whose attributes are
  // identical.
  val identifier = clickIdentifier(clickIds.allocate(), inner)
  inner.put(minifiedKey(33), identifier)
  return identifier
}

/**
 * Builds an identifier from a per-allocation counter plus a digest of the component's attributes.
 */
public fun clickIdentifier(index: Int, attrs: JSONObject): String =
    "c${index}_${stableContentDigest(attrs.toString())}"

/**
 * Stable content digest: 64-bit FNV-1a over the UTF-8 bytes, rendered as an unsigned base-36
 * string.
 */
private fun stableContentDigest(content: String): String {
  var hash = FNV_OFFSET_BASIS
  for (byte in content.toByteArray(Charsets.UTF_8)) {
    // The mask keeps the value in 0..255, so negative bytes do not sign-extend into the high bits.
    hash = hash xor (byte.toLong() and 0xffL)
    // Long multiplication wraps modulo 2^64, which is the overflow FNV expects.
    hash *= FNV_PRIME
  }
  // Printed as unsigned so the digest never starts with '-'.
  return java.lang.Long.toUnsignedString(hash, OBJECT_ID_RADIX)
}

private const val FNV_OFFSET_BASIS = -3750763034362895579L
private const val FNV_PRIME = 1_099_511_628_211L

/**
 * Script for an SDK-owned click handler: the base-36 form of component 25389 applied to the
 * [identifier] used to resolve the handler.
 */
public fun datClickScript(identifier: String): String {
  val componentName = 25389.toString(OBJECT_ID_RADIX)
  return """($componentName "$identifier")"""
}

private const val OBJECT_ID_RADIX = 36

/**
 * Assigns a new identifier to [node], puts the click script under the attribute [clickVia] and
 * registers [onClick] as the handler for that identifier. Does nothing when [onClick] is null.
 */
@Suppress("LongParameterList")
internal fun attachOnClick(
    node: JSONObject,
    onClick: (() -> Unit)?,
    handlers: MutableMap<String, (DisplayEvent) -> Unit>,
    clickVia: Int,
    clickIds: ClickIdentifierAllocator,
) {
  if (onClick == null) return
  val inner = innerOf(node)
  // This always allocates a fresh identifier and overwrites attribute 33, even when the node
  // already had one.
  val identifier = attachIdentifier(node, clickIds)
  inner.put(minifiedKey(clickVia), datClickScript(identifier))
  // The DisplayEvent is ignored. A later registration under the same identifier replaces this one.
  handlers[identifier] = { _ -> onClick() }
}

/**
 * Attaches a click through an extension child component (stored under attribute 133) and
 * registers [onClick] as its handler. Does nothing when [onClick] is null.
 */
internal fun attachOnClickExtension(
    node: JSONObject,
    onClick: (() -> Unit)?,
    handlers: MutableMap<String, (DisplayEvent) -> Unit>,
    clickIds: ClickIdentifierAllocator,
) {
  if (onClick == null) return
  val inner = innerOf(node)
  val identifier = attachIdentifier(node, clickIds)
  val extension =
      BloksMinifiedPayloadBuilder()
          .beginComponent(23426)
          .setAttribute(35, datClickScript(identifier))
          .endComponent()
  // This replaces any extensions already stored under attribute 133 instead of appending.
  inner.put(minifiedKey(133), JSONArray().put(extension))
  handlers[identifier] = { _ -> onClick() }
}

/**
 * Sets [identifier] on [target] and appends a focus extension for it to the extensions (attribute
 * 133) of [owner].
 */
public fun attachInitialFocus(
    target: JSONObject,
    owner: JSONObject,
    identifier: String,
) {
  val targetInner = innerOf(target)
  targetInner.put(minifiedKey(33), identifier)
  val focusExt =
      BloksMinifiedPayloadBuilder()
          .beginComponent(16529)
          .setAttribute(35, focusScript(identifier))
          .endComponent()
  val ownerInner = innerOf(owner)
  val extensionsKey = minifiedKey(133)
  // Appending keeps extensions already on the owner, such as a click extension.
  val existing = ownerInner.optJSONArray(extensionsKey) ?: JSONArray()
  existing.put(focusExt)
  ownerInner.put(extensionsKey, existing)
}

public fun focusScript(identifier: String): String {
  val setView = 17776.toString(OBJECT_ID_RADIX)
  val requestFocus = 17679.toString(OBJECT_ID_RADIX)
  return """($setView ($requestFocus "$identifier"))"""
}
