package com.meta.wearable.dat.core.types

/** Identifies one pair of glasses; built from the link's stable id bytes as lowercase hex. */
data class DeviceIdentifier(val identifier: String) {
  constructor(stableId: ByteArray) : this(stableId.joinToString("") { "%02x".format(it) })

  override fun toString(): String = identifier
}
