package work.constraints

import M1.t_2
import g7.W
import kotlinx.coroutines.CoroutineScope
import work.model.WorkSpec
import work.tracking.ConstraintsTracker

internal class ConstraintsCollectFlow(
    private val tracker: ConstraintsTracker,
    private val spec: WorkSpec,
    private val listener: ConstraintsListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only trackers that constrain this spec are combined, and each one is tracked by spec.id.
        val list = tracker.constraintTrackers.filter { it.isConstrained(spec) }
        val flows = list.map { it.track(spec.id) }
        // Each combined state reaches the listener together with this spec.
        W.j(t_2(1, flows.toList().toTypedArray())).collect(
            ConstraintsTrackerCollector(
                kind = 0,
                receiver = listener,
                captured = spec,
            ),
        )
    }
}
