/*
 * Runs when a secure stream becomes ready. It records the stream, rollover bytes, link, securer,
 * main flag and result callback in the session, marking it as not offloaded. It then interrupts
 * the securer, prepares the session transport, and schedules the first read, which is dispatched
 * to a ReadCallback.
 */
package link

import app.result.Outcome
import app.transport2.LinkTransport
import app.tasks.DispatchTask
import com.facebook.wearable.airshield.securer.Stream
import com.facebook.wearable.airshield.securer.StreamSecurer

class StreamReadyHandler(
    private val session: LinkSession,
    private val secureLink: LinkTransport,
    private val securer: StreamSecurer,
    private val isMain: Boolean,
    private val onResult: (Outcome<*, *>) -> Unit,
) : (Stream, ByteArray) -> Unit {

    override fun invoke(readyStream: Stream, rolloverBytes: ByteArray) {
        GattLog.logger.i(session.tag, "onStreamReady")

        // All the fields are written in one updateSession block, before any read is scheduled.
        session.updateSession {
            stream = readyStream
            link = secureLink
            streamSecurer = securer
            rollover = rolloverBytes
            asMain = isMain
            isOffload = false
            resultCallback = onResult
        }

        securer.interrupt()
        val transport = session.transport
        transport.prepare()

        // Reading
        transport.ioScheduler.canReadInPlace()
        // The task's target and argument are set inside apply, before scheduleRead receives it.
        transport.ioScheduler.scheduleRead(DispatchTask(8).apply {
            target = ReadCallback(session)
            argument = transport
        })
    }
}
