/*
 * Launches a coroutine on the given dispatcher that collects the tracker's states for one spec and
 * forwards them to the listener. The returned job is that coroutine's parent, so cancelling it
 * stops the tracking.
 */
package work.constraints

import androidx.work.Logger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

internal val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

public const val DEBOUNCE_MILLIS: Long = 1_000L

internal fun trackConstraints(
    tracker: WorkConstraintsTracker,
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: OnConstraintsStateChangedListener,
): CompletableJob {
    val job = Job()
    // A fresh Job with no parent is used, so only the returned job cancels this collection.
    CoroutineScope(dispatcher + job).launch(block = ConstraintsCollectFlow(tracker, spec, listener))
    return job
}
