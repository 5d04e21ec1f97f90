package app.device.ui

import app.animation.SessionState2
import app.navigation2.NavEntry
import app.state.FloatProvider
import app.state.MutableState

class ValueAnimateLambda(
    val animationState: SessionState2,
    val state: MutableState<List<NavEntry>>,
    val len: FloatProvider,
) {
    suspend fun run(unused: Any?) {
        // Needs at least two entries; seeks to the current progress toward the one below the top.
        val entry = state.value[state.value.size - 2]
        animationState.seek(len.getFloat(), entry)
    }
}
