package app.setup

import ca.weltatec.belvito.MainActivity

// DisposableEffect body: registers a new observer on the lifecycle and returns the result holding both.
class LifecycleEffectObserver2(
    val lifecycle: androidx.lifecycle.q_2,       // Lifecycle to observe
    val activity: MainActivity,
    val observerState: c0.X<ActivityState.ActivityStarted2>,
    val eventKind: Int,
) : Function1<c0.y_2, B.S0_2> {
    override fun invoke(scope: c0.y_2): B.S0_2 {
        // eventKind 0 builds observer kind 0 with result tag 13. Any other value builds kind 1
        // with tag 14.
        when (eventKind) {
            0 -> {
                val observer = LifecycleEffectObserver(0, activity, observerState)
                lifecycle.a(observer)
                return B.S0_2(13, lifecycle, observer)
            }
            else -> {
                val observer = LifecycleEffectObserver(1, activity, observerState)
                lifecycle.a(observer)
                return B.S0_2(14, lifecycle, observer)
            }
        }
    }
}
