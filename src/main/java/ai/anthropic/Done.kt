/*
 * The final stream event, carrying token usage and any citations (empty by default).
 */
package ai.anthropic

data class Done(
    val inputTokens: Int,
    val outputTokens: Int,
    val citations: List<Citation> = emptyList(),
) : StreamEvent()
