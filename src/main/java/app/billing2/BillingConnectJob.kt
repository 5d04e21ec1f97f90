/*
 * Loads membership plans by handing off to MembershipManager.fetchPlans in a suspending call.
 */
package app.billing2

class BillingConnectJob(private val manager: MembershipManager) {

    suspend fun connect() {
        manager.fetchPlans()
    }
}
