/*
 * Holds one cited source as a URL paired with a display title.
 */
package ai.anthropic

data class Citation(val url: String, val title: String)
