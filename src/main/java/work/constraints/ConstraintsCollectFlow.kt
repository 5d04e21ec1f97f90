package work.constraints

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope

internal class ConstraintsCollectFlow(
    private val tracker: WorkConstraintsTracker,
    private val spec: WorkSpec,
    private val listener: OnConstraintsStateChangedListener,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only trackers that constrain this spec are combined (WorkConstraintsTracker.track).
        // Each combined state reaches the listener together with this spec.
        tracker.track(spec).collect(
            ConstraintsTrackerCollector(
                kind = 0,
                receiver = listener,
                captured = spec,
            ),
        )
    }
}
