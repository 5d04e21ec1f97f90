package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult
import logging.Logger

/**
 * Central orchestrator responsible for performing the full Key Attestation flow.
 *
 * @param context Context used to create the default dependencies.
 * @param datConfiguration DAT configuration.
 * @param keyStore Responsible for fetching the keystore data (certificate chain).
 * @param client Client used to fetch the challenge from the remote endpoint.
 * @param preferences Persists the attestation session ID.
 */
internal class AttestationManager(
    context: Context,
    private val datConfiguration: DatConfiguration = DatConfiguration.fromContext(context),
    private val keyStore: KeyStoreUtils = KeyStoreUtils(context),
    private val client: AttestationClient = AttestationClientImpl(datConfiguration),
    private val preferences: AttestationPreferences = AttestationPreferences(context),
) {
    /**
     * Requests a challenge with the stored session ID, saves the returned ID, then builds the
     * certificate chain over that challenge.
     */
    internal suspend fun attestApplication(): DatResult<AttestationData, AttestationError> {
        // Null until a first challenge request has succeeded.
        val currentSessionId = preferences.attestationSessionId
        val challengeRequest = ChallengeRequest(currentSessionId)
        // Client errors are logged and returned unchanged.
        return client
            .requestChallenge(challengeRequest)
            .fold(
                onSuccess = { challengeData ->
                    val sessionId = challengeData.attestationSessionId
                    preferences.setAttestationSessionId(sessionId)
                    try {
                        // The new session ID is already saved, so it is kept even when building
                        // the chain fails.
                        val certificateChain =
                            keyStore.getAttestationCertificateChain(challengeData.challenge)
                        DatResult.success(AttestationData(sessionId, certificateChain))
                    } catch (e: Exception) {
                        // Any exception from the keystore maps to
                        // ATTESTATION_CERTIFICATE_NOT_GENERATED.
                        Logger.d(TAG, "Failed to generate the certificate chain", e)
                        DatResult.failure(
                            error = AttestationError.ATTESTATION_CERTIFICATE_NOT_GENERATED,
                            cause = e,
                        )
                    }
                },
                onFailure = { error, cause ->
                    Logger.d(TAG, "Failed to fetch the challenge: $error", cause)
                    DatResult.failure(error = error, cause = cause)
                },
            )
    }

    private companion object {
        private const val TAG = "AttestationManager"
    }
}
