/*
 * Fetches a Key Attestation challenge by posting the stored session ID as JSON to the configured
 * attestation endpoint with a bearer token, running the blocking call on the injected dispatcher.
 * A successful reply is parsed into ChallengeData. Failures come back as DatResult values carrying
 * an AttestationError, not as thrown exceptions.
 */
package com.meta.wearable.dat.core.internal.attestation

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.DatResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Default implementation for communicating with the remote attestation service. */
internal class AttestationClientImpl(
    private val configuration: DatConfiguration,
    /** Dispatcher used for blocking I/O. */
    private val coroutineDispatcher: CoroutineDispatcher = WearableDispatchers.io(),
) : AttestationClient {
    /**
     * A single client built per instance and reused for every challenge request.
     */
    private val httpClient = createDefaultHttpClient()

    override suspend fun requestChallenge(
        request: ChallengeRequest
    ): DatResult<ChallengeData, AttestationError> =
        withContext(coroutineDispatcher) {
            try {
                // A blank token returns TOKEN_NOT_CONFIGURED before any request is built, so no
                // network call is made.
                if (configuration.thirdPartyWdcClientToken.isBlank()) {
                    return@withContext DatResult.failure(
                        error = AttestationError.TOKEN_NOT_CONFIGURED
                    )
                }

                val jsonBody = JSONObject()
                // With org.json, putting a null value removes the key, so a first run with no
                // stored session sends an empty object.
                jsonBody.put("attestation_session_id", request.attestationSessionId)

                val requestBody =
                    jsonBody.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                val httpRequest =
                    Request.Builder()
                        .url(configuration.attestationEndpointUrl)
                        .post(requestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", "Bearer ${configuration.thirdPartyWdcClientToken}")
                        .build()

                // execute() blocks the thread, which is why the body runs inside withContext; use
                // closes the response on every return path.
                httpClient.newCall(httpRequest).execute().use { response ->
                    if (!response.isSuccessful) {
                        // Any status outside 200 to 299 ends here, with the code kept only in the
                        // cause message.
                        return@withContext DatResult.failure(
                            error = AttestationError.HTTP_REQUEST_FAILED,
                            cause = IllegalStateException("HTTP status code: ${response.code}"),
                        )
                    }

                    // The body can be read once; a missing body and a blank one are both reported
                    // as EMPTY_RESPONSE_BODY.
                    val responseBody = response.body?.use { it.string() }
                    if (responseBody.isNullOrBlank()) {
                        return@withContext DatResult.failure(
                            error = AttestationError.EMPTY_RESPONSE_BODY
                        )
                    }

                    // Malformed JSON throws here and is reported as UNEXPECTED_ERROR by the
                    // generic catch.
                    val jsonResponse = JSONObject(responseBody)
                    val challenge = jsonResponse.optString("challenge")
                    // optString gives an empty string when the key is absent, and only the
                    // challenge is checked, so the session ID may be empty.
                    val sessionId = jsonResponse.optString("attestation_session_id")

                    if (challenge.isBlank()) {
                        return@withContext DatResult.failure(error = AttestationError.CHALLENGE_NOT_FOUND)
                    }

                    DatResult.success(ChallengeData(challenge, sessionId))
                }
            } catch (e: IOException) {
                // Timeouts are IOExceptions, so they land here; this catch must stay ahead of the
                // generic one.
                DatResult.failure(error = AttestationError.NETWORK_ERROR, cause = e)
            } catch (e: Exception) {
                DatResult.failure(error = AttestationError.UNEXPECTED_ERROR, cause = e)
            }
        }

    public companion object {
        /**
         * callTimeout bounds the whole call at 3 seconds, so it ends the call before the 5 second
         * connect timeout can elapse.
         */
        internal fun createDefaultHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .callTimeout(3, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
    }
}
