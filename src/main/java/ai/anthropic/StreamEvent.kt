package ai.anthropic

/** Parsed events from one streamed response. */
sealed class StreamEvent
