package com.facebook.wearable.datax

import java.nio.ByteBuffer

/**
 * This class represents a typed buffer of data sent or received over a [LocalChannel] or a [RemoteChannel].
 *
 * @param type describes the type of the data in this buffer. Type numbers have arbitrary application
 *   defined meanings.
 * @param bytes is a direct `ByteBuffer` containing the data.
 */
class TypedBuffer(val type: Int, bytes: ByteBuffer) {
  var bytes: ByteBuffer?
    internal set
  init {
    if (!bytes.isDirect) throw IllegalStateException("Bytes buffer must be direct")
    this.bytes = bytes
  }

  constructor(type: Int, vararg bytes: Byte) : this(
      type,
      ByteBuffer.allocateDirect(bytes.size).apply { put(bytes); flip() }
  )

  internal fun dispose() {
    bytes = null
  }

  /** The size in bytes of the buffer */
  val size: Int get() = bytes?.limit() ?: 0

  val isImmutable: Boolean get() = !isMutable
  val isMutable: Boolean get() = bytes?.isReadOnly?.not() ?: (false)

  companion object
}
