/*
 * Provides the shared HTTP setup for speech requests: one OkHttp client with a 10 second connect
 * timeout and a 30 second read timeout, a lenient JSON parser, a suspending bridge over OkHttp's
 * callback API, and a mapping from failures to user-facing string resources. Callers build
 * requests against baseUrl, suspend on Call.await, and turn any thrown error into a ResourceText
 * with toErrorResource.
 */
package app.speech


import ca.weltatec.belvito.R
import android.util.Log
import app.locale2.ResourceText
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

object SpeechClient {
    /** Where the ElevenLabs API is reached; settings may point it elsewhere (UserSettings.apiAddresses["ELEVENLABS"]). */
    @Volatile var baseUrl = "https://api.elevenlabs.io"

    /**
     * A single client is shared by every request, so OkHttp can pool its connections and threads.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Decoding still succeeds when a response carries fields that the target classes do not
     * declare.
     */
    val json: Json = Json { ignoreUnknownKeys = true }

    /**
     * The call is cancelled if the coroutine is cancelled. The Response is returned still open, so
     * the caller must close it.
     */
    suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Only transport failures arrive here. HTTP error statuses come through onResponse
                // as ordinary responses.
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }
        })
    }

    /**
     * Logs the failure, then picks a message. The specific statuses are checked before the
     * 400..499 range: 404 gives the voice error, 418 gives the generic HTTP error with 418, and
     * 500 or any code below 400 gives the server error with its code.
     */
    fun Throwable.toErrorResource(): ResourceText {
        Log.w("ElevenLabs", "request failed: ${this.javaClass.simpleName}: ${this.message}")
        return when (this) {
            is VoicesHttpException -> when (statusCode) {
                401 -> ResourceText(R.string.elevenlabs_error_auth)
                402, 403 -> ResourceText(R.string.elevenlabs_error_quota)
                404 -> ResourceText(R.string.elevenlabs_error_voice)
                429 -> ResourceText(R.string.elevenlabs_error_busy)
                in 400..499 -> ResourceText(R.string.elevenlabs_error_http, statusCode)
                else -> ResourceText(R.string.elevenlabs_error_server, statusCode)
            }

            is IOException -> ResourceText(R.string.elevenlabs_error_network)
            else -> ResourceText(R.string.cannot_connect_try_again)
        }
    }
}
