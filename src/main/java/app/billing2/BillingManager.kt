/*
 * Tracks whether the user holds the belvito_pro subscription through Google Play Billing. Purchase
 * results arrive through onPurchasesUpdated or a queryPurchases restore, and both end in
 * handlePurchases. That method matches the product, verifies the signature, acknowledges the
 * purchase when needed and calls setProStatus. setProStatus writes proFlow and shared preferences
 * together, so the persisted flag and the observed state stay in step. Callers observe
 * proStateFlow, productIdFlow and messageFlow, and queryPurchases does nothing while isReady is
 * false.
 */
package app.billing2

import android.app.Application
import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import app.locale2.ResourceText
import ca.weltatec.belvito.R
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class BillingManager(
    app: Application,
    internal val scope: CoroutineScope
) : PurchasesUpdatedListener {
    private val prefs = app.getSharedPreferences(PREFS, Context
        .MODE_PRIVATE)
    /**
     * Seeded from the stored flag, so Pro status survives a restart before Play has answered.
     */
    private val proFlow = MutableStateFlow(prefs.getBoolean(KEY_PRO, false))
    val proStateFlow: StateFlow<Boolean> = proFlow.asStateFlow()

    /**
     * Holds the token of the first subscription offer for belvito_pro, written by
     * BillingCallbacks.onProductDetails, and stays null until details load.
     */
    val productIdFlow = MutableStateFlow<String?>(null)

    /**
     * Latest user-facing message, where each write replaces the previous one and null means none.
     */
    val messageFlow = MutableStateFlow<ResourceText?>(null)

    /**
     * This instance is the purchases listener, so purchase flows started on this client report to
     * onPurchasesUpdated.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(app).setListener(this)
        .enablePendingPurchases().build()

    /**
     * Guards queryPurchases: while it is false, a restore request is dropped rather than queued.
     */
    internal var isReady = false

    /**
     * fromRestore marks results from queryPurchases. A missing belvito_pro purchase then clears
     * Pro, and no trial message is shown.
     */
    fun handlePurchases(purchases: List<Purchase>, fromRestore: Boolean) {
        // Matches on the raw JSON, where a productIds array takes precedence over a single
        // productId field. For example, {'productIds':['belvito_pro']} matches and
        // {'productId':'other'} does not.
        val purchase = purchases.firstOrNull { p ->
            val ids = mutableListOf<String>()
            val json = JSONObject(p.originalJson)

            if (json.has("productIds")) json.optJSONArray("productIds")?.let { arr -> for (i in 0 until arr.length()) ids.add(arr.optString(i)) }
            else if (json.has("productId")) ids.add(json.optString("productId"))

            ids.contains("belvito_pro")
        }

        if (purchase == null && fromRestore) {
            setProStatus(false)
            return
        }
        // Outside a restore, an update without the product leaves the current status alone.
        if (purchase == null) return

        // Parsed again because the lambda's copy is not kept. A missing purchaseState defaults to
        // 1, so it counts as purchased.
        val json = JSONObject(purchase.originalJson)
        // A raw state of 4 is pending; every other value counts as purchased
        val purchaseState = if (json.optInt("purchaseState", 1) != 4) {
            Purchase.PurchaseState.PURCHASED
        } else {
            Purchase.PurchaseState.PENDING
        }
        when (purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // check the signature before granting. a blank public key skips the check;
                // a purchase with an empty json or signature is rejected the same as one
                // that fails verification.
                val originalJson = purchase.originalJson
                val signature = purchase.signature
                val verified = if (PLAY_LICENSE_KEY.isBlank()) {
                    true
                } else if (originalJson.isEmpty() || signature.isEmpty()) {
                    false
                } else {
                    // Any exception from bad Base64, an invalid key or the verifier becomes false.
                    runCatching {
                        val keyBytes = Base64.decode(PLAY_LICENSE_KEY, Base64.DEFAULT)
                        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
                        val verifier = Signature.getInstance("SHA1withRSA")
                        verifier.initVerify(key)
                        verifier.update(originalJson.toByteArray(Charsets.UTF_8))
                        verifier.verify(Base64.decode(signature, Base64.DEFAULT))
                    }.getOrDefault(false)
                }
                // Failed verification actively clears Pro, even if Pro was granted earlier.
                if (!verified) {
                    Log.w("BillingManager", "Purchase signature did not verify")
                    messageFlow.value = ResourceText(R.string.billing_verification_failed)
                    setProStatus(false)
                    return
                }

                // A missing acknowledged field defaults to true, so no acknowledgement is sent.
                // The token is read from token and falls back to purchaseToken.
                if (!json.optBoolean("acknowledged", true)) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(json.optString("token", json.optString("purchaseToken"))).build()

                    // The result is ignored, and Pro is granted below whether or not the
                    // acknowledgement succeeds.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
                }

                setProStatus(true)

                // Restores stay silent, so reopening the app does not repeat the trial message.
                if (!fromRestore) messageFlow.value = ResourceText(R.string.billing_trial_started)
            }

            Purchase.PurchaseState.PENDING -> {
                // A pending purchase leaves the current Pro status unchanged.
                messageFlow.value = ResourceText(R.string.billing_purchase_pending)
            }

            else -> setProStatus(false)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // An OK result with a null list is ignored.
            BillingResponseCode.OK -> purchases?.let { handlePurchases(it, false) }

            // Play reports a purchase the app may not have recorded, so a restore query re-syncs
            // it.
            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()

            // Cancellation produces no message and no status change.
            BillingResponseCode.USER_CANCELED -> {}

            else -> messageFlow.value =
                ResourceText(R.string.billing_purchase_failed, result.debugMessage)
        }
    }

    /**
     * Results come back through BillingCallbacks.onPurchasesUpdated, which treats them as a
     * restore, so an empty successful result clears Pro.
     */
    internal fun queryPurchases() {
        if (!isReady) return

        val callbacks = BillingCallbacks(this)

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { result: BillingResult, purchases: List<Purchase> ->
            callbacks.onPurchasesUpdated(
                result,
                purchases
            )
        }
    }

    /**
     * The only writer of proFlow and KEY_PRO here. The preference edit is applied asynchronously.
     */
    private fun setProStatus(isPro: Boolean) {
        proFlow.value = isPro
        prefs.edit { putBoolean(KEY_PRO, isPro) }
    }

    companion object {
        private const val PREFS = "belvito.billing"
        private const val KEY_PRO = "pro_purchased"

        // Base64 X.509 RSA public key for purchase signatures; blank disables the check
        private const val PLAY_LICENSE_KEY = ""
    }
}
