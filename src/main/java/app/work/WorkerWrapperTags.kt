/*
 * Builds a single prefixed log tag under the name WorkerWrapper.
 */
package app.work

import androidx.work.Logger

object WorkerWrapperTags {

    val TAG: String = Logger.tagWithPrefix("WorkerWrapper")
}
