/*
 * Receives Play Billing query results for BillingManager. Product details become an offer token in
 * productIdFlow, and queried purchases go back into handlePurchases as a restore.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult

class BillingCallbacks(private val manager: BillingManager) {

    fun onProductDetails(result: BillingResult, details: QueryProductDetailsResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.i("BillingManager", "queryProductDetails: ${result.debugMessage}")
            return
        }
        val proDetails = details.productDetailsList.find { it.productId == "belvito_pro" }

        // A successful query without the product, or without offers, writes null and clears any
        // earlier token.
        manager.productIdFlow.value = proDetails?.subscriptionOfferDetails?.getOrNull(0)?.offerToken
    }

    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
        // A failed query returns before handlePurchases, so an error never clears the stored Pro
        // status.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return

        manager.handlePurchases(purchases, fromRestore = true)
    }
}
