/*
 * Converts UUIDs to and from 16-byte arrays in which the most significant 64 bits come first and
 * the least significant 64 bits follow, each half stored big- or little-endian.
 */
@file:JvmName("UUIDExtensions")

package com.facebook.wearable.datax.util

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

internal fun UUID.toBigEndianByteArray(): ByteArray =
    ByteBuffer
        .wrap(ByteArray(16))
        .order(ByteOrder.BIG_ENDIAN)
        .putLong(mostSignificantBits)
        .putLong(leastSignificantBits)
        .array()

internal fun ByteArray.toBigEndianUUID(): UUID {
    val bb =
        ByteBuffer
            .wrap(this)
            .order(ByteOrder.BIG_ENDIAN)
    // The first long becomes the most significant half.
    val mostSignificant = bb.long
    val leastSignificant = bb.long
    return UUID(mostSignificant, leastSignificant)
}

/**
 * ByteBuffer.wrap defaults to big-endian, so this yields the same bytes as toBigEndianByteArray;
 * the flip does not change the returned array.
 */
internal fun UUID.toByteArray(): ByteArray =
    ByteArray(16)
        .also {
            ByteBuffer
                .wrap(it)
                .putLong(mostSignificantBits)
                .putLong(leastSignificantBits)
                .flip()
        }

/**
 * Only the bytes within each half are reversed; the most significant half still comes first, so
 * this is not a full reversal of the big-endian form.
 */
internal fun UUID.toLittleEndianByteArray(): ByteArray =
    ByteBuffer
        .wrap(ByteArray(16))
        .order(ByteOrder.LITTLE_ENDIAN)
        .putLong(mostSignificantBits)
        .putLong(leastSignificantBits)
        .array()

internal fun ByteArray.toLittleEndianUUID(): UUID {
    val bb =
        ByteBuffer
            .wrap(this)
            .order(ByteOrder.LITTLE_ENDIAN)
    // The first long becomes the most significant half.
    val mostSignificant = bb.long
    val leastSignificant = bb.long
    return UUID(mostSignificant, leastSignificant)
}

/**
 * Keeps the low 32 bits of the most significant half under a fixed high prefix and keeps the least
 * significant half, e.g. 0x12345678_9abcdef0 becomes 0x000c72fb_9abcdef0.
 */
internal fun UUID.toMigrationUUID(): UUID {
    val bb = ByteBuffer.wrap(toByteArray())
    return UUID(
        0x000c72fb_00000000 or bb.long.and(0xffff_ffff),
        bb.long,
    )
}

/**
 * Reads two big-endian longs; an array shorter than 16 bytes makes the read throw
 * BufferUnderflowException, and bytes after the sixteenth are ignored.
 */
internal fun ByteArray.toUUID(): UUID {
    val bb = ByteBuffer.wrap(this)
    return UUID(bb.long, bb.long)
}
