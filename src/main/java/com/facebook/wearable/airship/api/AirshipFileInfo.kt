/*
 * Holds what is known about a transferred file: its uuid, namespace, optional base name and size.
 * It has its own copy, equality over all four fields and a hash over the uuid only.
 */
package com.facebook.wearable.airship.api

import java.util.UUID

class AirshipFileInfo(
  val uuid: UUID,
  val namespace: String,
  val baseName: String?,
  val size: Long,
) {
  /** Returns a copy in which every non-null argument replaces the current value. */
  fun copy(
    uuid: UUID? = null,
    namespace: String? = null,
    baseName: String? = null,
    size: Long? = null,
  ): AirshipFileInfo {
    // A null argument means "keep the current value", so copy can never set baseName to null.
    return AirshipFileInfo(
      uuid ?: this.uuid,
      namespace ?: this.namespace,
      baseName ?: this.baseName,
      size ?: this.size,
    )
  }

  override fun equals(other: Any?): Boolean {
    if ((other == null) || (javaClass != other.javaClass)) {
      return false
    }
    other as AirshipFileInfo
    return uuid == other.uuid &&
        namespace == other.namespace &&
        baseName == other.baseName &&
        size == other.size
  }

  override fun hashCode(): Int {
    // Hashing only uuid stays consistent with equals, because equal objects share a uuid.
    return this.uuid.hashCode()
  }

  override fun toString(): String {
    return "AirshipFileInfo(uuid=$uuid, namespace=$namespace, baseName=$baseName, size=$size)"
  }
}
