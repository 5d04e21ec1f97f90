package com.meta.wearable.dat.core.internal.attestation;

import com.meta.wearable.dat.core.types.DatResult;

import kotlin.coroutines.Continuation;

/**
 * Interface for requesting attestation challenges from the attestation service.
 */
public interface AttestationClient {
  /**
   * Requests a challenge from the attestation service.
   */
  Object requestChallenge(
      ChallengeRequest challengeRequest,
      Continuation<? super DatResult<ChallengeData, AttestationError>> continuation);
}
