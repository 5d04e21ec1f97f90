package app.work

import app.core.Logger

object WorkerWrapperTags {

    /**
     * Computed once, when the object is first used.
     */
    val TAG: String = Logger.tagWithPrefix("WorkerWrapper")
}
