/*
 * Seeks the transition to the stored progress fraction, targeting the entry below the top. The
 * list must hold at least two entries or the indexing throws.
 */
package app.device.ui

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

class ValueAnimateLambda(
    val animationState: SeekableTransitionState<NavBackStackEntry>,
    val state: MutableState<List<NavBackStackEntry>>,
    val len: MutableFloatState,
) {
    suspend fun run(unused: Any?) {
        val entry = state.value[state.value.size - 2]
        animationState.seekTo(len.floatValue, entry)
    }
}
