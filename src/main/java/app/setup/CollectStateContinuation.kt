/*
 * Claims a checkout through membership, with isAndroidUpdated set to false.
 */
package app.setup

import app.belvito.bridge.AppViewModel

internal suspend fun collectState(viewModel: AppViewModel) {

    viewModel.membership.claimCheckout(isAndroidUpdated = false)

}
