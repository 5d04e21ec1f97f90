package com.meta.wearable.dat.core.internal.attestation

/**
 * Challenge data fetched from the remote attestation service.
 *
 * @property challenge Challenge string from the server, used when generating the keystore
 *   certificate chain.
 * @property attestationSessionId Unique identifier generated for this attestation request.
 */
public data class ChallengeData(val challenge: String, val attestationSessionId: String)
