/*
 * Tracks a back gesture. With at least two entries it resets progress, prepares the top two
 * entries, and feeds back events to a kind-0 SessionCollector that writes the progress and the
 * in-progress flag.
 */
package app.device.ui

import app.activity.BackEvent
import app.navigation2.NavEntry
import app.state.FloatProvider
import app.state.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

class SessionCollectJob(
    val holder: ItemsHolder,
    val scope: MutableState<List<NavEntry>>,
    val len: FloatProvider,
    val state: MutableState<Boolean>,
) {
    suspend fun run(events: Flow<BackEvent>) {
        val previous: NavEntry?
        if (scope.value.size > 1) {
            len.setFloat(0.0f)
            previous = scope.value.last()
            holder.prepare(previous)
            holder.prepare(scope.value[scope.value.size - 2])
        } else {
            previous = null
        }
        try {
            events.collect(SessionCollector(scope, state, len, 0))
            // Normal completion commits the back by popping the top entry, while cancellation only
            // clears the flag and leaves the stack untouched.
            if (scope.value.size > 1) {
                state.value = false
                holder.pop(previous!!, false)
            }
        } catch (cancellation: CancellationException) {
            if (scope.value.size > 1) state.value = false
        }
    }
}
