/*
 * Holds one WorkGenerationalId, with no behaviour of its own.
 */
package app.work

import androidx.work.impl.model.WorkGenerationalId

class WorkIdHolder(val workSpecId: WorkGenerationalId)
