/*
 * Reads asset ID strings straight out of a little-endian FlatBuffers message. Slot 0 of the root
 * table leads to a table whose slot 3 holds a vector of tables, and slot 0 of each of those is
 * read as a string. readFieldOffset resolves a slot through the vtable, and readTableField and
 * readStringField then follow the relative offset stored there.
 */
package com.meta.wearable.dat.camera.photo.internal

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Direct binary reader for capture notification FlatBuffers messages.
 *
 * Reads the string in slot 0 of each table in the asset vector without requiring the generated
 * flatbuffers library.
 */
internal object NotifyCaptureReader {

  fun extractAssetIDs(bytes: ByteArray): List<String> {
    if (bytes.size < 4) return emptyList()

    val buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    // The first four bytes hold the root table's offset from the start of the buffer.
    val rootTable = buf.getInt(0)

    // Table referenced from slot 0 of the root table
    val assetsTableOff = readTableField(buf, rootTable, 0) ?: return emptyList()

    // Slot 3 of that table holds a vector of asset tables
    val vecOff = readFieldOffset(buf, assetsTableOff, 3) ?: return emptyList()
    val vecStart = vecOff + buf.getInt(vecOff)
    val vecLen = buf.getInt(vecStart)

    // A non-positive count or one above 1000 yields an empty list, and a vector shorter than its
    // count stops the loop at the bounds check below.
    if (vecLen <= 0 || vecLen > 1000) return emptyList()

    val results = mutableListOf<String>()
    for (i in 0 until vecLen) {
      val tableRefOff = vecStart + 4 + i * 4
      if (tableRefOff + 4 > bytes.size) break

      val tableOff = tableRefOff + buf.getInt(tableRefOff)
      readStringField(buf, tableOff, 0)?.let { results.add(it) }
    }
    return results
  }

  private fun readFieldOffset(buf: ByteBuffer, tableOff: Int, slot: Int): Int? {
    if (tableOff < 0 || tableOff + 4 > buf.limit()) return null

    val vtableOff = tableOff - buf.getInt(tableOff)
    if (vtableOff < 0 || vtableOff + 4 > buf.limit()) return null

    val vtableSize = buf.getShort(vtableOff).toInt() and 0xFFFF
    val fieldOff = 4 + slot * 2
    // Slot entries follow the vtable's two 16-bit header fields, so slot 3 sits at byte 10 and
    // needs a vtable size of at least 12.
    if (fieldOff + 2 > vtableSize) return null

    val rel = buf.getShort(vtableOff + fieldOff).toInt() and 0xFFFF
    // A zero entry means the field is absent.
    return if (rel == 0) null else tableOff + rel
  }

  private fun readTableField(buf: ByteBuffer, tableOff: Int, slot: Int): Int? {
    val loc = readFieldOffset(buf, tableOff, slot) ?: return null
    return loc + buf.getInt(loc)
  }

  private fun readStringField(buf: ByteBuffer, tableOff: Int, slot: Int): String? {
    val loc = readFieldOffset(buf, tableOff, slot) ?: return null
    val strOff = loc + buf.getInt(loc)
    if (strOff + 4 > buf.limit()) return null

    val len = buf.getInt(strOff)
    if (len <= 0 || strOff + 4 + len > buf.limit()) return null

    val strBytes = ByteArray(len)
    (buf as Buffer).position(strOff + 4)
    buf.get(strBytes)
    return String(strBytes)
  }
}
