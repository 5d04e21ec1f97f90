package com.meta.wearable.dat.dwa.protos

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DwaRequestRoundTripTest {
  /** The request DwaCapabilityChannel sends: header plus an add-capability body. */
  private fun request(): DwaRequest {
    val header =
        DwaRequestHeader.newBuilder()
            .setProtocolVersion(1)
            .setMessageId("m-1")
            .setCapability(Capability.CAPABILITY_DISPLAY)
            .setTimestampMs(1234L)
            .build()
    val body =
        DwaRequestBody.newBuilder()
            .setAddCapability(AddCapabilityRequest.newBuilder().setCapability(Capability.CAPABILITY_DISPLAY))
            .build()
    return DwaRequest.newBuilder().setHeader(header).setBody(body).build()
  }

  @Test
  fun requestKeepsItsFieldsOverTheWire() {
    val parsed = DwaRequest.parseFrom(request().toByteArray())
    assertEquals("m-1", parsed.header.messageId)
    assertEquals(1, parsed.header.protocolVersion)
    assertEquals(Capability.CAPABILITY_DISPLAY, parsed.header.capability)
    assertEquals(1234L, parsed.header.timestampMs)
    assertEquals(DwaRequestBody.RequestTypeCase.ADD_CAPABILITY, parsed.body.requestTypeCase)
    assertEquals(Capability.CAPABILITY_DISPLAY, parsed.body.addCapability.capability)

    // A fragment frame carries only its payload chunk.
    val chunk = ByteString.copyFrom(ByteArray(300) { it.toByte() })
    val fragment =
        DwaRequest.newBuilder()
            .setFragment(DwaRequestFragment.newBuilder().setCapabilityPayloadChunk(chunk))
            .build()
    assertEquals(chunk, DwaRequest.parseFrom(fragment.toByteArray()).fragment.capabilityPayloadChunk)
  }

  @Test
  fun truncatedRequestIsRejected() {
    val bytes = request().toByteArray()
    assertThrows(InvalidProtocolBufferException::class.java) {
      DwaRequest.parseFrom(bytes.copyOf(bytes.size - 3))
    }
  }
}
