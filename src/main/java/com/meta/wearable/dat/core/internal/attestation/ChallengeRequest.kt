package com.meta.wearable.dat.core.internal.attestation

/**
 * Payload used to request a Key Attestation challenge.
 *
 * @property attestationSessionId Optional existing session ID to reuse for this attestation flow.
 */
public data class ChallengeRequest(val attestationSessionId: String?)
