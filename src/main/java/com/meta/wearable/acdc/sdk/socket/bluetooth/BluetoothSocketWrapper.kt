/*
 * Opens a Bluetooth socket for one session UUID with a time-limited connect and a retry loop, then
 * turns the connected socket into a buffered link transport. connect() calls connectAttempt() up
 * to three times. Each attempt asks the factory for a fresh socket and races connect() against a
 * coroutine that closes the socket once the timeout runs out. The socket is kept in
 * currentBluetoothSocket, which buildLink(), write() and close() all read, so buildLink() and
 * write() only reach a socket after a connect has stored one. The disposed flag set by close()
 * blocks new connects and stops further retries.
 */
package com.meta.wearable.acdc.sdk.socket.bluetooth

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothSocket
import com.meta.wearable.acdc.sdk.api.ACDCReason
import com.meta.wearable.acdc.sdk.api.ACDCReasonType
import com.meta.wearable.acdc.sdk.api.LinkState
import com.meta.wearable.acdc.sdk.auth.closeSafely
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.socket.GenericSocket
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.transport2.LinkTransport
import adapters.ComponentWrapper.Companion.createLink
import app.result.Outcome
import app.connection.ConnectionType as TransportType

/** Class that wraps a [BluetoothSocket] and contains support necessary to build socket bootstrap. */
class BluetoothSocketWrapper(
    private val coroutineScope: CoroutineScope,
    private val bluetoothSocketFactory: (UUID) -> Outcome<BluetoothSocket, ACDCReason>,
    internal val session: UUID,
    private val targetLinkState: LinkState,
    private val gatt: BluetoothGatt? = null,
) : GenericSocket {
    /**
     * Replaced on every attempt; it holds the last socket the factory returned, even when that
     * socket's connect failed.
     */
    private var currentBluetoothSocket: BluetoothSocket? = null
    /**
     * Atomic because close() may run on a different thread than the coroutine that runs the retry
     * loop.
     */
    private val disposed = AtomicBoolean(false)

    /**
     * Runs one attempt and returns a failure as an Outcome with code 1042 or 1012 rather than
     * throwing, so that connect() can retry it.
     */
    private suspend fun connectAttempt(): Outcome<Unit, ACDCReason> {
        // Closes the socket from the previous attempt before it is replaced, since the reference
        // to it is lost once the field is overwritten.
        currentBluetoothSocket?.closeSafely()
        return bluetoothSocketFactory(session).flatMap { bluetoothSocket ->
            currentBluetoothSocket = bluetoothSocket
            // Launched in the wrapper's scope and not awaited; it only acts if connect() is still
            // blocking after ten seconds.
            val timeoutJob =
                coroutineScope.launch {
                    delay(CONNECT_TIMEOUT_MILLIS)
                    ACDCLog.d(
                        LOG_TAG,
                        "[session=$session] Closing socket after $CONNECT_TIMEOUT_MILLIS to time " +
                            "out the connect() call",
                    )
                    // Closing the socket from another coroutine is how the blocking connect() call
                    // is aborted, which makes that call return or throw.
                    bluetoothSocket.close()
                }

            try {
                try {
                    bluetoothSocket.connect()
                    timeoutJob.cancelAndJoin() // Cancel the timeout coroutine so it does not close the connected socket

                    // Catches a connect() that returned without throwing but left the socket
                    // unconnected; this case is reported as a timeout with code 1042.
                    if (!bluetoothSocket.isConnected) {
                        ACDCLog.e(
                            LOG_TAG,
                            "[session=$session] Connection timed out after " +
                                "$CONNECT_TIMEOUT_MILLIS milliseconds",
                        )
                        Outcome(
                            ACDCReason(
                                resultCode = BLUETOOTH_SOCKET_TIMEOUT_ERROR,
                                resultMessage =
                                    "The $targetLinkState socket initial connection timed out " +
                                        "after $CONNECT_TIMEOUT_MILLIS milliseconds.",
                                type = ACDCReasonType.UNSURE,
                            ),
                            false,
                        )
                    } else {
                        Outcome(Unit, true)
                    }
                } catch (e: IOException) {
                    // Any IOException ends up here as code 1012 with type UNSURE, including the
                    // one caused by the timeout closing the socket.
                    ACDCLog.e(LOG_TAG, "[session=$session] Initial connection failed", e)
                    Outcome(
                        ACDCReason(
                            resultCode = BLUETOOTH_SOCKET_INITIAL_CONNECTION_ERROR,
                            resultMessage =
                                """
                The $targetLinkState socket failed due to an IOException upon initial connection.
                This is usually normal. This means the connection is not available to the device
                such as being too far away, offline, or this $targetLinkState is not running on the
                device: ${e.message}"))
                """.trimIndent(),
                            type = ACDCReasonType.UNSURE,
                        ),
                        false,
                    )
                }
            } finally {
                // Be sure that no matter what happens, the timeout is cancelled and does not cause a
                // closed socket on the next connection attempt
                timeoutJob.cancelAndJoin()
            }
        }
    }

    /**
     * Thrown for a socket type other than RFCOMM or L2CAP; when no socket has been created yet, an
     * IllegalStateException is thrown instead.
     */
    @Throws(IOException::class)
    override fun buildLink(inputBufferSize: Int, outputBufferSize: Int): LinkTransport {
        val bluetoothSocket =
            currentBluetoothSocket ?: throw IllegalStateException("bluetooth socket not available!")

        val transportType =
            when (val type = bluetoothSocket.connectionType) {
                BluetoothSocket.TYPE_RFCOMM -> TransportType.BtcRfcomm

                BluetoothSocket.TYPE_L2CAP -> TransportType.BleL2Cap

                else ->
                    throw IOException(
                        "Error occurred attempting to map bluetooth socket connection type to " +
                            "transport type." +
                            "Connection type $type is unsupported!  Currently only support values " +
                            "are " +
                            "[1 : TYPE_RFCOMM ,and " +
                            "2: TYPE_L2CAP]",
                    )
            }

        // The socket's streams are wrapped with the caller's buffer sizes, and the two trailing
        // arguments are passed as null.
        return createLink(
            transportType = transportType,
            inputStream = BufferedInputStream(bluetoothSocket.inputStream, inputBufferSize),
            outputStream = BufferedOutputStream(bluetoothSocket.outputStream, outputBufferSize),
            null,
            null,
        )
    }

    override fun close() {
        // Set before the socket is closed, so a connect() loop waking from its retry delay sees
        // the flag and stops.
        disposed.set(true)
        currentBluetoothSocket?.closeSafely()
        gatt?.close()
    }

    /**
     * Attempts to establish a connection with the remote device. This will be retried up to 2 times
     * on errors.
     */
    override suspend fun connect(): Outcome<Unit, ACDCReason> {
        // Once close() has run, no new socket is created and the caller gets status 1037. A
        // close() between retries stops further attempts and the last failure is returned.
        if (disposed.get()) {
            return Outcome(
                ACDCReason(
                    resultCode = BLUETOOTH_SOCKET_CREATION_IO_ERROR,
                    resultMessage =
                        """
                The $targetLinkState socket failed because it has been closed before a connection
                attempt. From this point, bluetoothSocket.connect() will not work. This error
                likely indicates that a bluetooth socket is being held for longer than its
                intended lifecycle.
                """.trimIndent(),
                    type = ACDCReasonType.REGRETTABLE_ERROR,
                ),
                false,
            )
        }
        // Allows up to three attempts in all. With a 4000 ms base, the waits after the first and
        // second failure are 4000 ms and 8000 ms, so three failed attempts spend 12 s in delays on
        // top of the attempts themselves.
        var remainingRetries = 2
        var outcome = connectAttempt()
        var retryCount = 0
        while (remainingRetries > 0 && !outcome.isSuccess) {
            remainingRetries--
            retryCount++
            val delayMillis = RETRY_DELAY_BASE_MILLIS * retryCount
            ACDCLog.i(
                LOG_TAG,
                "[session=$session] Connection attempt failed. Retrying, " +
                    "attempt=$retryCount, delay=$delayMillis",
            )
            delay(delayMillis)
            // Checked after the delay, so a close() during the wait skips the next attempt and
            // returns the previous failure.
            if (disposed.get()) break
            outcome = connectAttempt()
        }
        return outcome
    }

    /**
     * Does nothing when no socket exists, and writes straight to the socket's stream rather than
     * through the buffered stream built in buildLink().
     */
    override fun write(bytes: ByteArray) {
        currentBluetoothSocket?.outputStream?.write(bytes)
    }

    companion object {
        private const val LOG_TAG = "BluetoothSocketWrapper"
        /**
         * Ten seconds per attempt; the timeout coroutine closes the socket once this has elapsed.
         */
        private const val CONNECT_TIMEOUT_MILLIS = 10000L
        private const val RETRY_DELAY_BASE_MILLIS = 4000L
        private const val BLUETOOTH_SOCKET_TIMEOUT_ERROR = 1042
        private const val BLUETOOTH_SOCKET_INITIAL_CONNECTION_ERROR = 1012
        private const val BLUETOOTH_SOCKET_CREATION_IO_ERROR = 1037
    }
}
