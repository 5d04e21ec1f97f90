package ai.anthropic

/** Emitted once when the model starts a web search (or its answer is grounded on one). */
object WebSearchStarted : StreamEvent()
