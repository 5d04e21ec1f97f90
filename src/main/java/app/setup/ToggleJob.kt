/*
 * Refreshes membership through the view model, with forceFresh set to true.
 */
package app.setup

import app.belvito.bridge.AppViewModel

private suspend fun ToggleJob(graph: AppViewModel) {
    graph.membership.refreshMembership(forceFresh = true)
}
