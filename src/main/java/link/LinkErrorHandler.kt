/*
 * Handles an IOException from the preamble link by logging it with the session tag, tearing the
 * session down, and then reporting a failed Outcome to the callback. Both modes take the same
 * steps and differ only in the log message.
 */
package link

import app.result.Outcome
import java.io.IOException

/** Mode 0 handles a preamble link failure; any other mode handles a failed write. */
class LinkErrorHandler(
    private val session: LinkSession,
    private val callback: (Outcome<Any?, Any?>) -> Unit,
    private val mode: Int,
) : (IOException) -> Unit {

    override fun invoke(ioException: IOException) {
        when (mode) {
            0 -> {
                GattLog.logger.i(session.tag, "Preamble link encountered a failure", ioException)
                // Teardown runs before the callback is told about the failure.
                teardown(session)
                callback.invoke(Outcome(ioException, false))
            }

            else -> {
                GattLog.logger.i(session.tag, "Preamble link write failed", ioException)
                teardown(session)
                callback.invoke(Outcome(ioException, false))
            }
        }
    }
}
