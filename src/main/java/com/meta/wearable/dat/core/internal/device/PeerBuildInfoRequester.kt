package com.meta.wearable.dat.core.internal.device

import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Requests firmware version information from a device.
 *
 * Uses a temporary channel of type 100, sends a GetInfo request (type 1), and parses the
 * DeviceInfo protobuf response to extract firmware version information.
 */
internal class PeerBuildInfoRequester {

  /**
   * Requests firmware version from the device with a timeout.
   *
   * @param linkedDevice The LinkedDevice to request firmware from
   * @param deviceIdentifier The device identifier (for logging)
   * @param timeout Maximum time to wait for response (default 5 seconds)
   * @return DatResult containing the firmware version string on success,
   *         or error on failure
   */
  suspend fun requestFirmwareVersion(
      linkedDevice: LinkedDevice,
      deviceIdentifier: DeviceIdentifier,
      timeout: Duration = 5.seconds,
  ): DatResult<String, PeerBuildInfoRequestError> {
    val result: DatResult<String, PeerBuildInfoRequestError>? =
        withTimeoutOrNull(timeout) {
          suspendCancellableCoroutine { continuation ->
            val connection = linkedDevice.connection
            // No channel is opened on this path, so there is nothing to close.
            if (connection == null) {
              Logger.warn(
                  TAG,
                  "No connection available for device $deviceIdentifier",
              )
              continuation.resume(
                  DatResult.failure(PeerBuildInfoRequestError.CONNECTION_NOT_AVAILABLE),
                  null,
              )
              return@suspendCancellableCoroutine
            }

            val localChannel = connection.openChannel(RESPONSE_CHANNEL_TYPE)

            // The timeout cancels this block, so without this the channel would stay open after a
            // timed-out request.
            continuation.invokeOnCancellation { localChannel.close() }

            localChannel.setOnReceived { buffer ->
              val type = buffer.type
              Logger.debug(
                  TAG,
                  "Received peer build info response from $deviceIdentifier: $type",
              )

              try {
                // Null covers a wrong response type, missing bytes, or no soc_build_number; all
                // three resume with INVALID_RESPONSE.
                val socBuildNumber = parsePeerBuildInfoResponse(buffer)
                if (socBuildNumber != null) {
                  Logger.info(
                      TAG,
                      "Device $deviceIdentifier socBuildNumber: $socBuildNumber",
                  )
                  continuation.resume(DatResult.success(socBuildNumber), null)
                } else {
                  Logger.warn(
                      TAG,
                      "socBuildNumber is null for $deviceIdentifier",
                  )
                  continuation.resume(
                      DatResult.failure(PeerBuildInfoRequestError.INVALID_RESPONSE),
                      null,
                  )
                }
              } catch (e: Exception) {
                Logger.error(
                    TAG,
                    "Error processing firmware response for $deviceIdentifier",
                    e,
                )
                continuation.resume(
                    DatResult.failure(
                        PeerBuildInfoRequestError.FIRMWARE_REQUEST_FAILED,
                        e,
                    ),
                    null,
                )
              } finally {
                // The channel handles one response, whatever its outcome.
                localChannel.close()
              }
            }

            localChannel.setOnError { error ->
              Logger.error(
                  TAG,
                  "Error in peer build info channel for $deviceIdentifier",
                  error,
              )
              localChannel.close()
              continuation.resume(
                  DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, error),
                  null,
              )
            }

            // Closing only logs and does not resume, so a channel that closes without a reply
            // leaves the caller waiting until the timeout.
            localChannel.setOnClosed {
              Logger.debug(TAG, "Peer build info channel closed for $deviceIdentifier")
            }

            // Only ProtocolException and IllegalStateException become PROTOCOL_ERROR; other send
            // exceptions propagate to the caller.
            try {
              localChannel.send(createGetInfoRequestMessage())
              Logger.debug(TAG, "Peer build info request sent to $deviceIdentifier")
            } catch (e: ProtocolException) {
              Logger.error(
                  TAG,
                  "Protocol error sending peer build info request to $deviceIdentifier",
                  e,
              )
              localChannel.close()
              continuation.resume(DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, e), null)
            } catch (e: IllegalStateException) {
              Logger.error(
                  TAG,
                  "Invalid state when sending peer build info request to $deviceIdentifier",
                  e,
              )
              localChannel.close()
              continuation.resume(DatResult.failure(PeerBuildInfoRequestError.PROTOCOL_ERROR, e), null)
            }
          }
        }
    return result ?: DatResult.failure(PeerBuildInfoRequestError.TIMEOUT)
  }

  /**
   * Create a TypedBuffer containing a GetInfo request message.
   *
   * The message has the GetInfo type and no protobuf content.
   *
   * @return TypedBuffer ready to send
   */
  internal fun createGetInfoRequestMessage(): TypedBuffer {
    // GetInfo has no payload, so the buffer has zero length.
    val empty: ByteBuffer = ByteBuffer.allocateDirect(0)
    val result: TypedBuffer = TypedBuffer(B7_GET_INFO_TYPE, empty)
    return result
  }

  /**
   * Parse the peer build info response from a TypedBuffer.
   *
   * The response format is {DEVICE_INFO_TYPE}{serialized DeviceInfo protobuf}
   *
   * @param buffer The received TypedBuffer
   * @return The socBuildNumber string, or null if parsing fails
   */
  internal fun parsePeerBuildInfoResponse(buffer: TypedBuffer): String? =
      try {
        val result =
            when (buffer.type) {
              // Only type 0x03 carries DeviceInfo; any other type is logged and yields null rather
              // than an exception.
              DEVICE_INFO_TYPE -> {
                // Parse the protobuf payload to extract soc_build_number
                val protoBuffer = buffer.bytes
                if (protoBuffer != null) {
                  // Try to parse DeviceInfo protobuf manually
                  // DeviceInfo has field soc_build_number (field 1, string)
                  val deviceInfo = PeerBuildInfoProtos.parseDeviceInfo(protoBuffer)
                  deviceInfo?.socBuildNumber
                } else {
                  Logger.warn(TAG, "Buffer bytes is null")
                  null
                }
              }
              else -> {
                Logger.warn(
                    TAG,
                    "Unexpected response type ${buffer.type}, expected $DEVICE_INFO_TYPE",
                )
                null
              }
            }
        result
      } catch (e: Exception) {
        Logger.error(TAG, "Failed to parse peer build info response", e)
        null
      }

  private companion object {
    private const val TAG: String = "DAT:CORE:PeerBuildInfoRequester"

    /** Channel type used for the peer build info request. */
    private const val RESPONSE_CHANNEL_TYPE: Int = 0x64

    /** Type of the GetInfo request message. No protobuf content. */
    private const val B7_GET_INFO_TYPE: Int = 0x01

    /** Type of the DeviceInfo response message. */
    private const val DEVICE_INFO_TYPE: Int = 0x03
  }
}
