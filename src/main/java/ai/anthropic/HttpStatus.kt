package ai.anthropic

/** The HTTP status of a streamed response, emitted before its content. */
data class HttpStatus(val status: Int) : StreamEvent()
