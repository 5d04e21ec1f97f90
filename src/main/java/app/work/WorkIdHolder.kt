package app.work

import app.state.WorkSpecId

/**
 * Passed to the processor in DispatchRunnable kind 1.
 */
class WorkIdHolder(val workSpecId: WorkSpecId)
