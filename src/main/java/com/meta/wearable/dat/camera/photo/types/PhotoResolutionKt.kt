/*
 * Maps each PhotoResolution size to its SnapshotSizeProto value. The when lacks an else branch, so
 * a new size without a mapping fails to compile.
 */
@file:JvmName("PhotoResolutionKt")

package com.meta.wearable.dat.camera.photo.types

import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SnapshotSizeProto

internal fun PhotoResolution.toProto(): SnapshotSizeProto =
    when (this) {
      PhotoResolution.SMALL -> SnapshotSizeProto.SNAPSHOT_SIZE_SMALL
      PhotoResolution.MEDIUM -> SnapshotSizeProto.SNAPSHOT_SIZE_MEDIUM
      PhotoResolution.LARGE -> SnapshotSizeProto.SNAPSHOT_SIZE_LARGE
      PhotoResolution.FULL -> SnapshotSizeProto.SNAPSHOT_SIZE_FULL
    }
