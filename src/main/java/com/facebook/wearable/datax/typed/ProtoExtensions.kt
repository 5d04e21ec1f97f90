package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferOutputStream
import com.facebook.wearable.datax.util.toByteArray
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import java.nio.ByteBuffer
import java.util.UUID

/** Parses this string as a UUID and converts it to a ByteString; null gives an empty ByteString. */
fun String?.toByteString(): ByteString = this?.let { UUID.fromString(it).toByteString() } ?: ByteString.EMPTY

/** Converts this UUID to a ByteString; null gives an empty ByteString. */
fun UUID?.toByteString(): ByteString {
  if (this == null) {
    return ByteString.EMPTY
  }

  val bytes = toByteArray()
  return ByteString.copyFrom(bytes, 0, bytes.size)
}

fun <T : MessageLite> T.toBytes(): ByteBuffer {
  val buffer = ByteBuffer.allocateDirect(serializedSize)
  writeTo(ByteBufferOutputStream(buffer))
  buffer.flip()

  return buffer
}

fun MessageLite.toTypedBuffer(type: Int): TypedBuffer {
  val buffer = ByteBuffer.allocateDirect(serializedSize)
  writeTo(ByteBufferOutputStream(buffer))
  buffer.flip()

  return TypedBuffer(type, buffer)
}

fun ByteString.toUUID(): UUID {
  val buffer = this.asReadOnlyByteBuffer()
  val mostSignificantBits = buffer.getLong()
  val leastSignificantBits = buffer.getLong()
  return UUID(mostSignificantBits, leastSignificantBits)
}
