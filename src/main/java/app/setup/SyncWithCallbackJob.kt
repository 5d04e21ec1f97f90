/*
 * Runs a sync through the view model, passing onReconciled as callback.
 */
package app.setup

import app.belvito.bridge.AppViewModel

private suspend fun SyncWithCallbackJob(graph: AppViewModel, onReconciled: (ReconcileResult) -> Unit) {
    graph.c.sync(onReconciled = onReconciled)
}
