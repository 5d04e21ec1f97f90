package app.billing2

import android.content.Context
import android.content.SharedPreferences
import app.locale2.ResourceText
import app.locale2.TextResource
import app.settings.UserSettings
import ca.weltatec.belvito.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.time.Instant
import java.util.UUID

/**
 * Client of the membership server: the plans and promo read-outs, and the calls that start a trial,
 * activate a membership by e-mail or code, claim a web checkout or this device, and refresh or end
 * the membership. Each refusal lands in [errorFlow] in the app's words.
 */
class MembershipManager(context: Context, settings: Flow<UserSettings>) {
    /** The server's address: the settings' "MEMBERSHIP" API address, read at each call. */
    @JvmField val baseUrl: () -> String = {
        runBlocking { settings.first() }.apiAddresses["MEMBERSHIP"].orEmpty().ifBlank { "https://api.example" }
    }
    @JvmField val client = OkHttpClient()
    @JvmField val json = Json { ignoreUnknownKeys = true }
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("belvito.membership", Context.MODE_PRIVATE)

    /** When the last web checkout was opened (epoch ms); 0 when none waits to be claimed. */
    val checkoutStartedState = MutableStateFlow(prefs.getLong("checkout_started", 0L))
    val plansFlow = MutableStateFlow(prefs.getString("plans", null)?.let(MembershipPlanParser::parse) ?: MembershipPlans())
    val promoFlow = MutableStateFlow<Promo?>(null)
    val state = MutableStateFlow(DetailsModel())
    /** True while the server grants a membership or a trial. */
    val planFlow = MutableStateFlow(false)
    val errorFlow = MutableStateFlow<TextResource?>(null)
    /** True while a request to the server runs. */
    val busyFlow = MutableStateFlow(false)

    private val lock = Mutex()
    private val device = prefs.getString("device", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("device", it).apply() }

    /** Loads the plans (kept for the next start) and then the promo. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchPlans() = lock.withLock {
        val plans = withContext(Dispatchers.IO, PlansFetcher(this, null) as suspend CoroutineScope.() -> Pair<MembershipPlans, String>?)
        if (plans != null) {
            plansFlow.value = plans.first
            prefs.edit().putString("plans", plans.second).apply()
        }
        promoFlow.value = withContext(Dispatchers.IO, PromoFetcher(this, null) as suspend CoroutineScope.() -> Promo?)
    }

    /**
     * The web checkout of [plan] ("monthly" or "lifetime"). Opening it marks a checkout to claim
     * later, and [source], the screen it was opened from, as the route to return to.
     */
    fun checkoutUrl(plan: String, source: String?): String {
        val now = System.currentTimeMillis()
        prefs.edit().putLong("checkout_started", now).putString("checkout_return_route", source).apply()
        checkoutStartedState.value = now
        return baseUrl().trimEnd('/') + "/v1/checkout?plan=$plan&device=$device&source=" + (source ?: "membership")
    }

    suspend fun startTrial(): Boolean = handle(send("/v1/trial", body()))

    suspend fun activate(email: String): Boolean = handle(send("/v1/activate", body("email" to JsonPrimitive(email.trim()))))

    suspend fun redeemCode(code: String): Boolean = handle(send("/v1/redeem", body("code" to JsonPrimitive(code.trim()))))

    suspend fun claimCheckout(isAndroidUpdated: Boolean): Boolean {
        val claimed = handle(send("/v1/checkout/claim", body(
            "startedAt" to JsonPrimitive(checkoutStartedState.value),
            "androidUpdated" to JsonPrimitive(isAndroidUpdated),
        )))
        if (claimed) {
            prefs.edit().remove("checkout_started").apply()
            checkoutStartedState.value = 0L
        }
        return claimed
    }

    suspend fun claimDevice(): Boolean = handle(send("/v1/device/claim", body()))

    suspend fun fetchPendingResult(): Boolean = handle(send("/v1/pending?device=$device", null))

    /** Asks for the current membership; a refusal means there is none. [forceFresh] bypasses caches. */
    suspend fun refreshMembership(forceFresh: Boolean): Boolean {
        val response = send("/v1/membership?device=$device", null, forceFresh)
        if (response is Rejected) setState(DetailsModel())
        return response is Ok && handle(response)
    }

    suspend fun deactivate(): Boolean {
        val response = send("/v1/deactivate", body())
        if (response is Ok) setState(DetailsModel())
        return response is Ok
    }

    private fun body(vararg fields: Pair<String, JsonPrimitive>) = JsonObject(mapOf("device" to JsonPrimitive(device), *fields))

    private suspend fun send(path: String, body: JsonObject?, noCache: Boolean = false): ApiResponse = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(baseUrl().trimEnd('/') + path)
        if (noCache) builder.header("Cache-Control", "no-cache")
        if (body != null) builder.post(body.toString().toRequestBody("application/json".toMediaType()))
        busyFlow.value = true
        try {
            client.newCall(builder.build()).execute().use { response ->
                val reply = runCatching { json.parseToJsonElement(response.body?.string().orEmpty()).jsonObject }
                    .getOrDefault(JsonObject(emptyMap()))
                if (response.isSuccessful) {
                    Ok(reply)
                } else {
                    val error = reply["error"]?.jsonPrimitive?.contentOrNull ?: "http_${response.code}"
                    Rejected(error, messageFor(error))
                }
            }
        } catch (e: IOException) {
            Unreachable(ResourceText(R.string.membership_unreachable))
        } finally {
            busyFlow.value = false
        }
    }

    /** Takes the membership from an [Ok], or keeps the refusal's message for the screen. */
    private fun handle(response: ApiResponse): Boolean {
        when (response) {
            is Ok -> {
                val body = response.body
                setState(DetailsModel(
                    active = body["active"]?.jsonPrimitive?.booleanOrNull == true,
                    isMember = body["member"]?.jsonPrimitive?.booleanOrNull == true,
                    eligible = body["trialEndsAt"] != null,
                    trialEndMs = body["trialEndsAt"]?.jsonPrimitive?.contentOrNull
                        ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
                ))
                errorFlow.value = null
            }
            is Rejected -> errorFlow.value = response.message
            is Unreachable -> errorFlow.value = response.message
        }
        return response is Ok
    }

    private fun setState(details: DetailsModel) {
        state.value = details
        planFlow.value = details.active
    }

    private fun messageFor(error: String): TextResource = when (error) {
        "invalid_code" -> ResourceText(R.string.membership_code_invalid)
        "no_membership" -> ResourceText(R.string.membership_not_found)
        "trial_unavailable" -> ResourceText(R.string.membership_trial_unavailable)
        "no_checkout" -> ResourceText(R.string.membership_checkout_not_found)
        else -> ResourceText(R.string.membership_refused, error)
    }
}
