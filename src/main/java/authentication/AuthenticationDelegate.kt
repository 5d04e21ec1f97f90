package authentication

import android.os.Looper
import com.facebook.wearable.airshield.security.Hash
import com.facebook.wearable.datax.Connection
import connectionstate.ConnectionStateDelegate

/** Authenticates the glasses on a link's secure connection. */
interface AuthenticationDelegate {
    /** Registers the authentication service on [connection] with the link's two challenges. */
    fun registerServices(connection: Connection, txChallenge: Hash, rxChallenge: Hash, timeoutLooper: Looper)

    /** Runs the authentication; success hands on the app's public key, failure its cause. */
    fun authenticate(
        authSuccess: (ByteArray) -> Unit,
        authFailure: (Throwable) -> Unit,
        connectionStateDelegate: ConnectionStateDelegate?,
        isOffload: Boolean,
    )

    /** Drops the registered service and challenges. */
    fun reset()
}
