/*
 * Forwards every event of the Inputs flow to an InputEventCollector bound to owner.
 */
package app.glasses

import com.meta.wearable.dat.inputs.Inputs

class InputEventsCollector(private val inputs: Inputs, private val owner: GlassesManager) {
    suspend fun collect() = inputs.events.collect(InputEventCollector(owner))
}
