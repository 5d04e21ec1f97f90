package app.setup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import ca.weltatec.belvito.MainActivity

// DisposableEffect body: registers a new observer on the lifecycle and returns the result holding both.
class LifecycleEffectObserver2(
    val lifecycle: Lifecycle,       // Lifecycle to observe
    val activity: MainActivity,
    val observerState: MutableState<*>,
    val eventKind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // eventKind 0 builds observer kind 0; any other value builds kind 1. Disposal removes the
        // observer again.
        when (eventKind) {
            0 -> {
                val observer = LifecycleObserverImpl(0, activity, observerState)
                lifecycle.addObserver(observer)
                return scope.onDispose { lifecycle.removeObserver(observer) }
            }
            else -> {
                val observer = LifecycleObserverImpl(1, activity, observerState)
                lifecycle.addObserver(observer)
                return scope.onDispose { lifecycle.removeObserver(observer) }
            }
        }
    }
}
