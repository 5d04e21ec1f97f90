/*
 * Emits a fixed GattError on the session's event stream, wrapped in an Outcome whose false flag
 * marks failure.
 */
package app.gatt

import app.result.Outcome
import kotlinx.coroutines.CoroutineScope

class EmitErrorCollector(
    private val session: GattSession,
    private val error: GattError
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        session.events.emit(Outcome(error, false))
    }
}
