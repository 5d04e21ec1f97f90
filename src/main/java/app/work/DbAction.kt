/*
 * Runs one of two database jobs fixed by the constructor used: a time-based prune of old finished
 * work, or a caller-supplied block. Because the constructor is private, kind always matches the
 * type stored in value, so the casts in execute hold.
 */
package app.work

import androidx.work.Clock
import androidx.work.impl.PRUNE_THRESHOLD_MILLIS
import app.database.SqliteDatabase

/**
 * Database action selected by [kind]: pruning finished work (kind 0) or running a callback (kind 1).
 */
class DbAction private constructor(val kind: Int, val value: Any) {

    constructor(clock: Clock) : this(kind = 0, value = clock)

    constructor(block: (SqliteDatabase) -> Unit) : this(kind = 1, value = block)

    fun execute(database: SqliteDatabase) {
        when (kind) {
            0 -> { database.beginTransaction()
                try {
                    // The cutoff is the clock's current time minus PRUNE_THRESHOLD_MILLIS, and it
                    // is compared against each row's last_enqueue_time plus
                    // minimum_retention_duration.
                    val countDown = (value as Clock).currentTimeMillis() - PRUNE_THRESHOLD_MILLIS
                    /* Deletes finished work past its retention period that no unfinished work depends on. */
                    database.execSql(
                        "DELETE FROM workspec " +
                        "WHERE state IN (2, 3, 5) AND " +
                        "(last_enqueue_time + minimum_retention_duration) < $countDown AND " +
                        "(SELECT COUNT(*)=0 FROM dependency WHERE " +
                        "    prerequisite_id=id AND " +
                        "    work_spec_id NOT IN " +
                        "        (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
                    )
                    // Success is marked only after execSql returns; if the delete throws, this is
                    // skipped and endTransaction in the finally block rolls it back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // No transaction is opened for the callback.
                val sqLiteDatabaseBlock = value as (SqliteDatabase) -> Unit
                sqLiteDatabaseBlock.invoke(database)
            }
        }
    }
}
