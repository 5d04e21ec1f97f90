/*
 * Converts between DataX typed buffers and the AI actions protobuf messages. Incoming buffers are
 * routed by their type number to a parser that returns a DatResult, so callers get either the
 * decoded message or a VoiceInvocationError instead of an exception. Outgoing messages are built
 * with protobuf builders and written into a direct ByteBuffer sized exactly to the message. That
 * buffer is flipped for reading and wrapped in a TypedBuffer whose type number marks the message
 * kind. The class holds no state, so one instance can serve a channel for its whole life.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import android.util.Log
import com.facebook.wearable.datax.TypedBuffer
import com.facebook.wearable.datax.util.ByteBufferOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.voiceinvocations.types.VoiceInvocationError
import java.nio.ByteBuffer
import app.protocol.ActionOutput
import app.protocol.ActionRequest
import app.protocol.ActionResponse
import app.protocol.ActionResult
import app.protocol.AIActionsInitResponse
import app.protocol.ReleaseConfig
import app.protocol.ReleaseInfo
import app.protocol.ResultCode
import app.protocol.Secrets

internal class AIActionsMessageHandler {

  companion object {}

  /**
   * A request that decodes but has an empty requestId is treated as malformed, since no response
   * could be matched back to it. Decode errors map to the same error, with the exception attached.
   */
  private fun parseAIActionFromBytes(bytes: ByteBuffer): DatResult<ActionRequest, VoiceInvocationError> =
      try {
        val aiAction = ActionRequest.parseFrom(bytes)
        if (aiAction != null && aiAction.requestId.isNotEmpty()) {
          Log.d("AIActionsMessageHandler", "Parsed [requestId: ${aiAction.requestId}, action: ${aiAction.action}, clientData: ${aiAction.clientData}]")
          DatResult.success(aiAction)
        } else {
          DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO)
        }
      } catch (e: InvalidProtocolBufferException) {
        DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO, e)
      }

  /**
   * On success only the secrets field of the init response is passed on, and the rest of the
   * message is dropped.
   */
  private fun parseInitResponseFromBytes(bytes: ByteBuffer): DatResult<Secrets, VoiceInvocationError> =
      try {
          val initResponse = AIActionsInitResponse.parseFrom(bytes)
          if (initResponse != null) {
              DatResult.success(initResponse.secrets)
          } else {
              DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO)
          }
      } catch (e: InvalidProtocolBufferException) {
          Log.e("AIActionsMessageHandler", "Error parsing AIActionsInitResponse: ${e.message}")
          DatResult.failure(VoiceInvocationError.INVALID_ACTION_MESSAGE_PROTO, e)
      }

  private fun serializeResponse(response: ActionResponse): TypedBuffer {
      // The buffer holds exactly serializedSize bytes. After writeTo the position sits at the end,
      // so flip moves the limit there and rewinds the position to zero for the reader.
      val byteBuffer = ByteBuffer.allocateDirect(response.serializedSize)
      val byteBufferStream = ByteBufferOutputStream(byteBuffer)
      response.writeTo(byteBufferStream)
      byteBuffer.flip()
      // Buffer type of an action response
      return TypedBuffer(5, byteBuffer)
  }

  /** Deserializes ActionRequest messages; only buffer types 4 and 7 are accepted. */
  internal fun parseAIAction(buffer: TypedBuffer): DatResult<ActionRequest, VoiceInvocationError> =
      when (buffer.type) {
        4, 7 -> parseAIActionFromBytes(buffer.bytes!!)
        else -> DatResult.failure(VoiceInvocationError.UNKNOWN_MESSAGE_TYPE)
      }

  internal fun parseInitResponse(buffer: TypedBuffer): DatResult<Secrets, VoiceInvocationError> =
      when (buffer.type) {
        // Buffer type of an init response
        2 -> parseInitResponseFromBytes(buffer.bytes!!)
        else -> DatResult.failure(VoiceInvocationError.UNKNOWN_MESSAGE_TYPE)
      }

  /** Serializes the init request as a ReleaseConfig message */
  internal fun serializeInitRequest(packageName: String): TypedBuffer {
      // The package name identifies the caller in the init request that the channel sends right
      // after it opens.
      val version = ReleaseConfig.newBuilder()
          .setName(packageName)
          .setReleaseInfo(
              ReleaseInfo.newBuilder()
                  .setRelease()
                  .clearHotfix()
                  .setExperimentation()
                  .setBeta()
                  .clearAlpha()
          )
          .build()

      val byteBuffer = ByteBuffer.allocateDirect(version.serializedSize)
      val byteBufferStream = ByteBufferOutputStream(byteBuffer)
      version.writeTo(byteBufferStream)
      byteBuffer.flip()
      // Buffer type of an init request
      return TypedBuffer(1, byteBuffer)
  }

  /** Serializes ActionResponse messages */
  internal fun serializeResponse(requestId: String, success: Boolean, output: String?): TypedBuffer {
      val builder = ActionResponse.newBuilder()
          .setRequestId(requestId)
          .setActionResult(
              ActionResult.newBuilder()
                  .setResultCode(
                      if (success) ResultCode.SUCCESS else ResultCode.FAILURE
                  )
                  .build()
          )

      // The output is optional: when it is null, the response carries only the request id and the
      // result code.
      if (output != null) {
          builder.setActionOutput(ActionOutput.newBuilder().setActionOutput(output))
      }

      return serializeResponse(builder.build())
  }
}
