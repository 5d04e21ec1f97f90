package ai.anthropic

import app.locale2.RawText
import app.locale2.TextResource
import java.io.IOException

/** Thrown when the server answers a request with a non-2xx response (auth
 *  failures, rate limits, overloads) or a mid-stream `error` event. [statusCode]
 *  is the HTTP status, or -1 when the failure has no HTTP status (mid-stream
 *  error, empty body). [uiText] is the user-facing mapped message. */
class ChatException(
    val uiText: TextResource,
    val statusCode: Int = -1,
    rawMessage: String? = null,
) : IOException(rawMessage) {
    /** Raw message (logging + ErrorMapper pattern-matching), wrapped as a [RawText] [uiText]. */
    constructor(message: String, statusCode: Int = -1) : this(RawText(message), statusCode, message)
}
