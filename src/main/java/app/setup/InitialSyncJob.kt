/*
 * Issues one sync request, built from 21, through the view model.
 */
package app.setup

import app.belvito.bridge.AppViewModel
import lifecycle.SyncRequest

private suspend fun InitialSyncJob(graph: AppViewModel) {
    graph.c.sync(SyncRequest(21))
}
