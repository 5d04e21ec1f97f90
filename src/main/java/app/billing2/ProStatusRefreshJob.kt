/*
 * Waits five seconds, then starts the billing connection if BillingManager is still not ready,
 * passing the manager wrapped in ComponentWrapper.
 */
package app.billing2

import adapters.ComponentWrapper
import kotlinx.coroutines.delay

class ProStatusRefreshJob(private val billingManager: BillingManager) {

    suspend fun refresh() {
        delay(5_000)
        if (!billingManager.isReady) {
            billingManager.billingClient.startConnection(ComponentWrapper(billingManager))
        }
    }
}
