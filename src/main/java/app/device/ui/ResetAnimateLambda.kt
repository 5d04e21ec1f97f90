/*
 * Drives a seekable navigation transition from a gesture fraction x. Positive values seek toward
 * the current target. Zero snaps back to entry under the animation mutex, but only while a
 * transition is running.
 */
package app.device.ui

import app.animation.MutexRunner
import app.animation.SessionState2
import app.animation.SnapToEntry
import app.navigation2.NavEntry

class ResetAnimateLambda(
    val x: Float,
    val animationState: SessionState2,
    val entry: NavEntry,
) {
    suspend fun run() {
        if (x > 0.0f) animationState.seek(x, animationState.targetState.value)
        if (x == 0.0f) {
            animationState.transition?.let { activeJob ->
                if (animationState.currentState.value != entry || animationState.targetState.value != entry) {
                    MutexRunner.mutate(animationState.mutex, SnapToEntry(null, entry, animationState, activeJob))
                }
            }
        }
    }
}
