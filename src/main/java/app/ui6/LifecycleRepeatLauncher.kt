package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.belvito.bridge.AppViewModel

/** Runs [glassesPollLoop] for as long as [owner] is at least started. */
@Composable
fun LifecycleRepeatLauncher(owner: LifecycleOwner, graph: AppViewModel) {
    LaunchedEffect(owner, graph) {
        // The loop is cancelled on stop and restarted on start, refreshing immediately each time
        // the owner becomes visible.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            glassesPollLoop(graph)
        }
    }
}
