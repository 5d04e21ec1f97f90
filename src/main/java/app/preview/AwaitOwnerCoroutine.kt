package app.preview

import d7.r_2

/**
 * Passes on the result of stateChannel.v() unchanged, typed Any?, so callers must cast it.
 */
internal suspend fun awaitOwnerCoroutine(stateChannel: r_2): Any? =
    stateChannel.v()
