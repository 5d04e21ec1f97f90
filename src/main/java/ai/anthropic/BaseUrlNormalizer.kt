/*
 * Turns a user-entered API base URL into a canonical form, or null when it is unusable. It must
 * parse and carry no credentials, query or fragment, and plain http is accepted only for local or
 * private-network hosts. A trailing slash and /v1 are stripped so callers can append endpoint
 * paths.
 */
package ai.anthropic

import ca.weltatec.belvito.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.locale2.ResourceText

object BaseUrlNormalizer {
    val InvalidUrl = ResourceText(R.string.anthropic_invalid_url)

    fun normalize(raw: String): String? {
        val urlText = raw.trim()

        // Blank or unparsable input, or a scheme other than http or https, yields null here.
        val url = urlText.toHttpUrlOrNull() ?: return null

        // Reject URLs that carry credentials
        if (url.username.isNotEmpty() || url.password.isNotEmpty()) {
            return null
        }

        if (url.query != null || url.fragment != null) {
            return null
        }

        // Only plain http is restricted; https hosts skip these host checks.
        if (url.scheme == "http") {
            val host = url.host
            val isSafe = host == "localhost" || host.endsWith(".localhost") || 
                         host.endsWith(".local") || host == "::1"

            if (!isSafe) {
                fun isPrivateIpv4(host: String): Boolean {
                    // A non-numeric label, as in any domain name, returns false from the whole
                    // function, so named hosts on http are rejected.
                    val parts = host.split('.').map { it.toIntOrNull() ?: return false }
                    if (parts.size != 4 || parts.any { it !in 0..255 }) return false
                    return when {
                        parts[0] == 127 -> true
                        parts[0] == 10 -> true
                        parts[0] == 172 && parts[1] in 16..31 -> true
                        parts[0] == 192 && parts[1] == 168 -> true
                        parts[0] == 169 && parts[1] == 254 -> true
                        else -> false
                    }
                }

                fun isPrivateIpv6(host: String): Boolean {
                    return host.startsWith(prefix = "fc", ignoreCase = true) ||
                            host.startsWith(prefix = "fd", ignoreCase = true) ||
                            host.startsWith(prefix = "fe80:", ignoreCase = true)
                }

                // A colon appears only in IPv6 literals, so it picks which check applies.
                val isPrivateIp = if (':' in host) isPrivateIpv6(host) else isPrivateIpv4(host)
                if (!isPrivateIp) {
                    return null
                }
            }
        }

        // Example: path /proxy/v1/ becomes /proxy; a bare /v1 becomes empty, is reset to /, and
        // the final trimEnd drops that slash.
        val cleanPath = url.encodedPath.trimEnd('/').removeSuffix("/v1")
        val builder = url.newBuilder().encodedPath(cleanPath.ifEmpty { "/" })
        
        return builder.build().toString().trimEnd('/')
    }
}
