/*
 * Shared log tag and one-hour cap for unfinished-work retry delays.
 */
package app.work

import androidx.work.Logger
import java.util.concurrent.TimeUnit

object UnfinishedWorkConfig {

    val TAG: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    val timeoutMillis: Long = TimeUnit.HOURS.toMillis(1)
}
