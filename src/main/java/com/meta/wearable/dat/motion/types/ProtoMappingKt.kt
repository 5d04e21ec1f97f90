/*
 * Copies a protobuf motion sample into the SDK MotionSample, converting nested vectors and
 * quaternions field by field and turning each absent sensor message into null.
 */
@file:JvmName("ProtoMappingKt")

package com.meta.wearable.dat.motion.types

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample as MotionSampleProto
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion as QuaternionProto
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3 as Vector3Proto

/**
 * The has checks matter because an unset proto message field reads as a zero-filled default
 * instance, which would look like a real zero reading.
 */
internal fun MotionSampleProto.toSdk(): MotionSample =
    MotionSample(
        timestampNs = timestampNs,
        accelerometer = if (hasAccelerometer()) accelerometer.toSdk() else null,
        gyroscope = if (hasGyroscope()) gyroscope.toSdk() else null,
        magnetometer = if (hasMagnetometer()) magnetometer.toSdk() else null,
        orientation = if (hasOrientation()) orientation.toSdk() else null,
        source = source.toSdk(),
    )

internal fun Vector3Proto.toSdk(): Vector3 = Vector3(x = x, y = y, z = z)

internal fun QuaternionProto.toSdk(): Quaternion =
    Quaternion(x = x, y = y, z = z, w = w)
