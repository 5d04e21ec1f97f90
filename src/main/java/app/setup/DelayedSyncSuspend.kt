/*
 * Suspends while the view model's sync engine runs a sync immediately.
 */
package app.setup

import app.belvito.bridge.AppViewModel

private suspend fun delayedSync(
    resources: AppViewModel
) {
    resources.syncEngine.syncNow()
}
