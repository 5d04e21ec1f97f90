package com.facebook.wearable.airshield.stream

/** Creates a [CipherBuilder] and applies [build] to it. */
public fun buildCipher(build: CipherBuilder.() -> Unit = {}): CipherBuilder {
  val builder = CipherBuilder()
  // Applies the caller's block to the fresh builder before returning it.
  builder.build()
  return builder
}
