/*
 * Pairs a serialized event body with the consent generation it was queued under.
 */
package analytics.events

data class Pending(val generation: Int, val body: String)
