/*
 * Turns any throwable from a chat request into user-facing text by running fixed checks in order,
 * where the first match wins. A ChatException that already carries mapped text is returned as is.
 * Otherwise the HTTP status and keyword matches against the lowercased message pick auth setup,
 * quota, missing key, rate limit, server busy or model-not-found text. Any other IOException
 * becomes network text and everything else generic text. The object also maps each provider to its
 * display name and exposes status and keyword sets.
 */
package ai.anthropic

import android.util.Log
import ca.weltatec.belvito.R
import app.locale2.RawText
import app.locale2.ResourceText
import app.locale2.TextResource
import java.io.IOException

/** Maps raw exception text from [ChatException]/[IOException] to short
 *  user-facing strings. */
object ErrorMapper {

    private val networkErrorText: TextResource = ResourceText(R.string.chat_ai_network_error)

    val genericErrorText: TextResource = ResourceText(R.string.chat_ai_generic_error)

    fun providerSetupMessage(provider: AiProvider): TextResource {
        return ResourceText(R.string.chat_ai_provider_setup, providerName(provider))
    }

    fun providerKeyMessage(provider: AiProvider): TextResource {
        return ResourceText(R.string.chat_api_key_required_title, providerName(provider))
    }

    /**
     * Used as an expression with no else branch, so every AiProvider value needs its own name
     * resource here.
     */
    fun providerName(provider: AiProvider): TextResource {
        val nameRes =
            when (provider) {
                AiProvider.CLAUDE -> R.string.provider_claude
                AiProvider.GEMINI -> R.string.provider_gemini
                AiProvider.GROQ -> R.string.provider_groq
                AiProvider.OPENAI -> R.string.provider_openai
                AiProvider.GROK -> R.string.provider_grok
                AiProvider.CUSTOM -> R.string.provider_custom
            }
        return ResourceText(nameRes)
    }

    fun toUiError(e: Throwable, provider: AiProvider): TextResource {
        // Throwables other than ChatException get -1, so only the checks that accept a negative
        // status or match keywords can apply to them.
        val status = (e as? ChatException)?.statusCode ?: -1
        val raw = e.message.orEmpty().lowercase()

        // Provider + throwable class + HTTP status + message.
        logger("${provider.name} ${e.javaClass.simpleName} status=$status: ${e.message}")

        // Only RawText, which the string constructor of ChatException produces, falls through to
        // the pattern checks below.
        val providerName = providerName(provider)
        (e as? ChatException)?.uiText?.takeIf { it !is RawText }?.let { return it }

        // Bad/missing credentials (HTTP 401/403), whatever provider it was.
        if (status == 401 || status == 403) {
            return providerSetupMessage(provider)
        }

        // Checked before the auth and rate-limit rules, so a status-400 message mentioning
        // "billing" and "key" maps to quota, not setup.
        if (status == 402 || quotaKeywords.any { it in raw }) {
            return ResourceText(R.string.chat_ai_quota_exceeded, providerName)
        }

        // Only applies when there is no HTTP status, for example a message starting "add your ...
        // key".
        if (status < 0 && raw.startsWith("add your") && "key" in raw) {
            return ResourceText(R.string.chat_api_key_required_title, providerName)
        }

        // Invalid key / model-access guidance for the exact provider.
        if ((status == 400 && "key" in raw)) {
            return providerSetupMessage(provider)
        }
        if (status < 0 && authKeywords.any { it in raw }) {
            return providerSetupMessage(provider)
        }

        if (status == 429 || rateLimitKeywords.any { it in raw }) {
            return ResourceText(R.string.chat_ai_rate_limited, providerName)
        }

        // "overloaded" matches at any status, including mid-stream errors that carry -1.
        if (status in 500..599 || "overloaded" in raw) {
            return ResourceText(R.string.chat_ai_server_busy, providerName)
        }

        if (status == 404) {
            return ResourceText(R.string.chat_ai_model_not_found, providerName)
        }

        // ChatException is excluded so that unmatched server errors fall to generic text rather
        // than network text.
        if (e is IOException && e !is ChatException) {
            return networkErrorText
        }

        return genericErrorText
    }

    /**
     * Includes 400, although toUiError treats 400 as an auth failure only when the message
     * mentions a key.
     */
    val authStatusCodes = setOf(400, 401, 403)

    /** Statuses after which the same request may well succeed a little later. */
    val retryableCodes = setOf(429, 500, 502, 503, 504, 529)

    /**
     * Matched as substrings of the lowercased message, so entries must stay lowercase.
     */
    val authKeywords = listOf(
        "invalid api key",
        "incorrect api key",
        "api key not valid",
        "invalid x-api-key",
        "authentication",
        "unauthorized",
    )

    private val quotaKeywords = listOf("credit", "billing", "insufficient_quota")

    private val rateLimitKeywords = listOf(
        "rate limit",
        "rate-limit",
        "rate_limit",
        "too many requests",
    )

    /**
     * Writes at warning level under the tag "ErrorMapper".
     */
    private val logger: (String) -> Unit = { message -> Log.w("ErrorMapper", message) }
}
