/*
 * Runs Constellation authentication for a connection and reports progress through callbacks and an
 * optional connection state delegate. registerServices must come first: it stores the tx and rx
 * challenges and creates a ConstellationAuthentication with a random endpoint UUID. authenticate
 * then checks both, loads the app private key from the store and starts the exchange. On success
 * it hands the public key, normalized to 64 bytes, to the caller. reset detaches the session and
 * clears both fields, so a later authenticate fails until registerServices runs again.
 */
package com.meta.wearable.acdc.sdk.device.common

import android.os.Looper

import authentication.AuthenticationDelegate

import com.facebook.wearable.airshield.security.Hash
import com.facebook.wearable.datax.Connection
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.auth.Challenges
import com.meta.wearable.acdc.sdk.auth.ConstellationAuthentication
import com.meta.wearable.acdc.sdk.log.ACDCLog
import com.meta.wearable.acdc.sdk.store.ACDCStore

import connectionstate.AuthenticatedState
import connectionstate.AuthenticatingState
import connectionstate.ConnectionStateDelegate
import connectionstate.FailedState

import java.util.UUID

/**
 * AuthenticationDelegate implementation that runs Constellation authentication using the ACDC
 * store and an ACDCSecureRegistrar.
 */
class ACDCAuthenticationDelegate(
    private val tagPrefix: String,
    private val store: ACDCStore,
    private val registrar: ACDCSecureRegistrar,
) : AuthenticationDelegate {
  private val TAG = "$tagPrefix: ACDCAuthenticationDelegate"
  /**
   * Null until registerServices runs and null again after reset; authenticate refuses to run while
   * it is null.
   */
  private var auth: ConstellationAuthentication? = null
  private var challenges: Challenges? = null

  override fun authenticate(
      authSuccess: (ByteArray) -> Unit,
      authFailure: (Throwable) -> Unit,
      connectionStateDelegate: ConnectionStateDelegate?,
      isOffload: Boolean,
  ) {
    // Ensure we have been initialized
    val localAuth = auth
    // These early failures happen before AuthenticatingState is sent, so the state delegate gets
    // no update for them.
    if (localAuth == null) {
      ACDCLog.e(TAG, "authenticate() called but ConstellationAuthentication is not initialized")
      authFailure(IllegalStateException("ConstellationAuthentication not initialized. Call registerServices first."))
      return
    }

    val localChallenges = challenges
    if (localChallenges == null) {
      ACDCLog.e(TAG, "authenticate() called but challenges are not initialized")
      authFailure(IllegalStateException("Challenges not initialized. Call registerServices first."))
      return
    }

    ACDCLog.d(TAG, "Starting Constellation authentication")

    // Update state to Authenticating
    connectionStateDelegate?.update(AuthenticatingState, isOffload)

    // Fetch the app's private key from the store
    val appPrivateKey =
        store.appPrivateKey
            ?: run {
              // This failure comes after AuthenticatingState was reported, so FailedState is
              // pushed as well, keeping the delegate's state consistent.
              val error = IllegalStateException("App private key not found in store")
              ACDCLog.e(TAG, error.message ?: "Unknown error")
              connectionStateDelegate?.update(FailedState(error), isOffload)
              authFailure(error)
              // This return leaves authenticate itself, because run is inline, so authentication
              // never starts without a key.
              return
            }

    // Truncate or zero-pad the serialized public key to exactly 64 bytes
    val publicKeySeq = appPrivateKey.recoverPublicKey().serialize()
    // Keys longer than 64 bytes are cut, so a 65-byte key keeps bytes 0 to 63. Shorter keys are
    // zero-padded, so a 33-byte key gains 31 zero bytes.
    val publicKeySeqNormalized =
        if (publicKeySeq.size > 64) {
          publicKeySeq.sliceArray(0 until 64)
        } else {
          publicKeySeq.copyOf(64)
        }

    // Start the authentication. The result will be sent through the provided callback.
    localAuth.startAuthentication(localChallenges) { result ->
      result.onSuccess {
        ACDCLog.d(TAG, "Constellation authentication succeeded")
        connectionStateDelegate?.update(AuthenticatedState, isOffload)

        // The key is computed before authentication starts, and only this normalized copy reaches
        // the caller.
        authSuccess(publicKeySeqNormalized)
      }
      result.onFailure { reason ->
        ACDCLog.e(TAG, "Constellation authentication failed: $reason")
        // Each failure reason is turned into a SecurityException that uses its resultMessage. The
        // same error goes to the state delegate and to authFailure.
        val error = SecurityException("Constellation authentication failed: ${reason.resultMessage}")
        connectionStateDelegate?.update(FailedState(error), isOffload)
        authFailure(error)
      }
    }
  }

  override fun registerServices(
      connection: Connection,
      txChallenge: Hash,
      rxChallenge: Hash,
      timeoutLooper: Looper,
  ) {
    // first, store challenges
    challenges = Challenges(txChallenge, rxChallenge)

    // A random endpoint ID is used for the authentication session
    val endpointId = UUID.randomUUID()

    ACDCLog.d(TAG, "Registering ConstellationAuth service on connection")
    auth = ConstellationAuthentication(endpointId, connection, store, registrar)
  }

  override fun reset() {
    ACDCLog.d(TAG, "Resetting authentication state")
    // The old session is detached before the reference is dropped, so it is released before a new
    // registerServices replaces it.
    auth?.detach()
    auth = null
    challenges = null
  }
}
