/*
 * Emits a fixed GattEvent on the session's event stream, wrapped in an Outcome whose true flag
 * marks success.
 */
package app.gatt

import app.result.Outcome
import kotlinx.coroutines.CoroutineScope

class EmitResultCollector(
    private val session: GattSession,
    private val value: GattEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        session.events.emit(Outcome(value, true))
    }
}
