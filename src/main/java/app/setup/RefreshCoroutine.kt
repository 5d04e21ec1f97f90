/*
 * Emits SyncRequest(25) on the view model's stateFlow.
 */
package app.setup

import app.belvito.bridge.AppViewModel
import lifecycle.SyncRequest

internal suspend fun RefreshCoroutine(viewModel: AppViewModel) {
    viewModel.stateFlow.emit(SyncRequest(25))
}
