/*
 * Mutable holder for a session's secure stream state. Every field is nullable and defaults to
 * null, so an empty instance can exist before the stream is ready. StreamReadyHandler fills every
 * field except the two buffer queues.
 */
package link

import app.result.Outcome
import app.transport2.LinkTransport
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer

/**
 * As a data class, equality compares the rollover ByteArray by reference, not by content.
 */
data class SecureSessionData(
    var stream: Stream? = null,
    var link: LinkTransport? = null,
    var streamSecurer: StreamSecurer? = null,
    var rollover: ByteArray? = null,
    var asMain: Boolean? = null,
    var isOffload: Boolean? = null,
    var resultCallback: ((Outcome<*, *>) -> Unit)? = null,
    var queuedBuffers: ArrayDeque<ByteArray>? = null,
    var receivedBuffers: ArrayDeque<ByteArray>? = null,
)
