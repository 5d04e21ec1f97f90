package com.meta.wearable.dat.core.internal.device

import com.google.protobuf.CodedInputStream
import java.nio.ByteBuffer

internal object PeerBuildInfoProtos {
        /**
         * Parse a DeviceInfo protobuf from a buffer.
         *
         * @param buffer The buffer containing the protobuf bytes
         * @return The parsed DeviceInfo message, or null if parsing fails
         */
        internal fun parseDeviceInfo(buffer: ByteBuffer): DeviceInfo? =
                try {
                        // Copying the remaining bytes moves the buffer's position to its limit, so
                        // the caller's buffer is used up.
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        val codedInput = CodedInputStream.newInstance(bytes, 0, bytes.size)
                        var socBuildNumber: String? = null

                        while (!codedInput.isAtEnd()) {
                                val tag = codedInput.readTag()
                                // Per the protobuf wire format, the low 3 bits hold the wire type,
                                // e.g. tag 0x0A gives field 1, wire type 2.
                                val fieldNumber = tag ushr 3

                                when (fieldNumber) {
                                        1 -> {
                                                // soc_build_number is field 1, wire type 2 (string)
                                                socBuildNumber = codedInput.readStringRequireUtf8()
                                        }
                                        else -> {
                                                // Skip unknown fields
                                                codedInput.skipField(tag)
                                        }
                                }
                        }

                        // Null when field 1 never appeared; if it repeats, the last value wins.
                        socBuildNumber?.let { DeviceInfo(it) }
                } catch (e: Exception) {
                        // Malformed input gives the same null as a missing field.
                        null
                }

        internal data class DeviceInfo(
                val socBuildNumber: String,
        )
}
