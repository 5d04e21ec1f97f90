/*
 * Claims the device, then fetches the pending result, in that order.
 */
package app.setup

import app.belvito.bridge.AppViewModel

internal suspend fun sequence(viewModel: AppViewModel) {
    viewModel.membership.claimDevice()
    viewModel.membership.fetchPendingResult()
}
