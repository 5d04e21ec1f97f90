/*
 * One piece of streamed response text, emitted as it arrives.
 */
package ai.anthropic

data class Delta(val text: String) : StreamEvent()
