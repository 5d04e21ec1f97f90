/*
 * Writes a little-endian binary payload into a 4096-byte scratch buffer and returns only the bytes
 * it used. The layout is built of length-prefixed UTF-8 asset strings, vtables of 16-bit entries,
 * and tables whose fields are 32-bit offsets relative to their own position. The pieces are
 * written in order: strings, one track table per asset, a vector of track offsets, a table
 * pointing at that vector, and a root table last. The root's position is then stored in the first
 * four bytes.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Builds the notifyCapture payload from a list of asset IDs. */
internal object NotifyCaptureBuilder {

  fun build(assetId: String): ByteArray = build(listOf(assetId))

  /**
   * Offset 0 is reserved for the root position, so writing starts at 4. A single entry yields
   * roughly a hundred bytes, and the 4096-byte buffer is fixed whatever the list size.
   */
  fun build(assetIds: List<String>): ByteArray {
    val buf = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN)
    var offset = 4

    // Create string tables for each asset ID
    val tableOffsets = mutableListOf<Int>()
    for (assetId in assetIds) {
      tableOffsets.add(offset)
      val str = assetId.toByteArray(Charsets.UTF_8)
      buf.putInt(offset, str.size)
      str.copyInto(buf.array(), offset + 4)
      // Rounds up to the next multiple of 4. For example, "ab" written at 4 ends at 10, and (4 + 4
      // + 2 + 3) and ~3 gives 12.
      offset = (offset + 4 + str.size + 3) and 3.inv() // 4-byte align
    }

    // Track tables — one per asset entry
    val mockTrackOffsets = mutableListOf<Int>()
    for (i in assetIds.indices) {
      buf.putShort(offset, 8)
      buf.putShort(offset + 2, 8)
      buf.putShort(offset + 4, 4)
      buf.putShort(offset + 6, 0)
      mockTrackOffsets.add(offset + 8)

      // Always stores 8: the table starts 8 bytes after its vtable at offset, and the table start
      // minus this value gives the vtable.
      buf.putInt(offset + 8, offset + 8 - offset)
      buf.putInt(offset + 12, tableOffsets[i] - (offset + 12))
      offset += 16
    }

    // Vector of track table offsets
    val trackVectorStart = offset
    buf.putInt(offset, assetIds.size)
    val trackVectorOffset = offset + 4
    for (i in assetIds.indices) {
      buf.putInt(trackVectorOffset + i * 4, mockTrackOffsets[i] - trackVectorOffset - i * 4)
    }

    offset = trackVectorOffset + assetIds.size * 4

    // Table referencing the track vector
    buf.putShort(offset, 12)
    buf.putShort(offset + 2, 20)
    buf.putShort(offset + 4, 0)
    buf.putShort(offset + 6, 0)
    buf.putShort(offset + 8, 0)
    buf.putShort(offset + 10, 4)
    buf.putInt(offset + 12, offset + 12 - offset) // vtable ref
    buf.putInt(offset + 16, trackVectorStart - (offset + 16)) // tracks vector ref
    // The root vtable sits 32 bytes past this table's vtable start, leaving room for the 20 bytes
    // written above.
    val vtableOffset = offset + 32
    val vtableRoot = offset + 12

    // Root table
    buf.putShort(vtableOffset, 6)
    buf.putShort(vtableOffset + 2, 8)
    buf.putShort(vtableOffset + 4, 4)
    // offset is a multiple of 4 here, so this yields offset + 40, two bytes past the end of the
    // 6-byte root vtable plus padding.
    val mediaTableOffset = (offset + 41) and 3.inv()
    buf.putInt(mediaTableOffset, mediaTableOffset - vtableOffset)
    buf.putInt(mediaTableOffset + 4, vtableRoot - (mediaTableOffset + 4))

    buf.putInt(0, mediaTableOffset)
    // Trims to the end of the 8-byte root table, which is the last thing written.
    return buf.array().copyOfRange(0, mediaTableOffset + 8)
  }
}
