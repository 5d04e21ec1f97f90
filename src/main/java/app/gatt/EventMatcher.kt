/*
 * Predicate over GattEvent that accepts one event type chosen by kind: 0 for characteristic reads,
 * 1 for MTU changes, any other value for established connections.
 */
package app.gatt

import adapters.ComponentWrapper
import app.result.Outcome

class EventMatcher(
    val outcome: Outcome<*, *>,
    val kind: Int,
) : (GattEvent) -> Boolean {
    // kind selects the event type that is accepted
    override fun invoke(event: GattEvent) =
        when (kind) {
            0 -> {
                event is OnCharacteristicRead || ComponentWrapper.isSatisfied(outcome)
            }
            1 -> {
                event is MtuChanged || ComponentWrapper.isSatisfied(outcome)
            }
            else -> {
                event is ConnectionEstablished || ComponentWrapper.isSatisfied(outcome)
            }
        }
}
