/*
 * Handles the two stages of link authentication. The constructor that takes a delegate (mode 1)
 * receives a Preamble, sets the state to AUTHENTICATING, registers services with the preamble's
 * connection and challenges, and then starts authentication. It passes in a new mode-0 handler for
 * that same preamble. The mode-0 handler later receives a ByteArray, fits it to exactly 64 bytes,
 * and passes it to acceptAuthentication, applying the main flag to the result. The private
 * constructor keeps each mode paired with the right target type, and the casts in invoke depend on
 * that pairing.
 */
package link

import com.facebook.wearable.airshield.securer.Preamble
import com.meta.wearable.acdc.sdk.device.common.ACDCConnectionStateDelegate
import app.speech.ConnectionState
import app.work.DispatchFunction

/** Mode 0 accepts the peer's public key for a preamble; mode 1 starts authentication on a new preamble. */
class PreambleHandler private constructor(
    private val mode: Int,
    private val target: Any,
    private val session: LinkSession,
    private val asMain: Boolean,
) : (Any) -> Unit {

    constructor(delegate: ACDCConnectionStateDelegate, session: LinkSession, asMain: Boolean) :
        this(1, delegate, session, asMain)

    constructor(session: LinkSession, preamble: Preamble, asMain: Boolean) :
        this(0, preamble, session, asMain)

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // The value must be a ByteArray. Any other type throws ClassCastException.
                val acceptedAuthentication = value as ByteArray
                // A 70-byte value keeps its first 64 bytes. A 40-byte value keeps its 40 bytes and
                // is followed by 24 zeros.
                val authentication = if (acceptedAuthentication.size > 64) {
                    acceptedAuthentication.copyOfRange(0, 64)
                } else {
                    acceptedAuthentication.copyOf(64) // zero-padded to 64 bytes
                }
                GattLog.logger.i(session.tag, "Accepting authentication!")
                (target as Preamble).acceptAuthentication(authentication) {
                    it.setAsMain(asMain)
                }
            }

            else -> {
                // The value must be a Preamble for the cast to succeed.
                val preambleFromBus = value as Preamble
                (target as ACDCConnectionStateDelegate).update(ConnectionState.AUTHENTICATING, false)
                GattLog.logger.i(session.tag, "Got preamble, starting authentication")
                val authentication = session.authenticator

                authentication.registerServices(
                    preambleFromBus.getConnection(),
                    preambleFromBus.getTxChallenge(),
                    preambleFromBus.getRxChallenge(),
                    session.serviceConfig,
                )

                // The success handler and the DispatchFunction both wrap the same preamble that
                // was just used for registerServices.
                authentication.authenticate(
                    PreambleHandler(session, preambleFromBus, asMain),
                    DispatchFunction(session, preambleFromBus),
                    session.authTimeout,
                    false,
                )
            }
        }
    }
}
