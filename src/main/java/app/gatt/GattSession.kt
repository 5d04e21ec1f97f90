package app.gatt

import app.result.Outcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A GATT connection's events: callbacks dispatch events and errors, operations wait on [events]. */
class GattSession(private val scope: CoroutineScope) {
    val events = MutableSharedFlow<Outcome<GattEvent, GattError>>()

    fun dispatch(event: GattEvent) = scope.launch(block = EmitResultCollector(this, event))

    fun dispatch(error: GattError) = scope.launch(block = EmitErrorCollector(this, error))
}
