/*
 * Maps each PhotoQuality level to its SnapshotQualityProto value. The when has no else branch, so
 * adding an unmapped level breaks compilation.
 */
@file:JvmName("PhotoQualityKt")

package com.meta.wearable.dat.camera.photo.types

import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotQualityProto

internal fun PhotoQuality.toProto(): SnapshotQualityProto =
    when (this) {
      PhotoQuality.LOW -> SnapshotQualityProto.SNAPSHOT_QUALITY_LOW
      PhotoQuality.MEDIUM -> SnapshotQualityProto.SNAPSHOT_QUALITY_MEDIUM
      PhotoQuality.HIGH -> SnapshotQualityProto.SNAPSHOT_QUALITY_HIGH
    }
