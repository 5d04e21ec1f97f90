/*
 * Records diagnostics for one AI request, from HTTP status to speech outcome.
 */
package app.chat

import ai.anthropic.AiProvider

data class AiRequestSummary(
    val provider: AiProvider,
    val model: String,
    val httpStatus: Int?,
    val firstTokenMs: Long?,
    val answerLength: Int,
    val ttsOutcome: String
)
