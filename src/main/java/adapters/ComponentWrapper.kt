/*
 * Wraps one untyped object and treats it as whatever each caller needs: a BillingManager for the
 * billing connection callbacks, or a Region for bounds updates. The billing callbacks keep the
 * manager's isReady flag in step with the connection. On a successful setup they request product
 * details and purchases; on a disconnect they launch a pro-status refresh in the manager's scope.
 * The companion builds a LinkTransport for a connection type from already open buffered streams,
 * and reduces an Outcome to a Boolean.
 */
package adapters

import android.graphics.Region
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntRect
import app.billing2.BillingCallbacks
import app.billing2.BillingManager
import app.billing2.ProStatusRefreshJob
import app.connection.ConnectionType
import app.result.Outcome
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch
import app.transport2.BleL2CapTransport
import app.transport2.BtRfcommTransport
import app.transport2.LinkTransport
import transport.WifiTcpIpTransport
import app.transport2.WiredTcpTransport
import wifi.WifiType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream

class ComponentWrapper(@JvmField var wrapped: Any?) : BillingClientStateListener {
    // Default constructor: zero-arg form
    constructor() : this(null)

    /**
     * Kind 8 wraps a Region. Any other kind wraps mutableStateOf(false).
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> Region()
            else -> mutableStateOf(false)
        },
    )

    override fun onBillingServiceDisconnected() {
        // The cast throws ClassCastException if the wrapper holds anything but a BillingManager,
        // so this listener must only be registered around one.
        val manager = wrapped as BillingManager
        manager.isReady = false
        // Readiness is cleared before the refresh job starts, so code that checks isReady during
        // the refresh sees the client as unusable.
        manager.scope.launch { ProStatusRefreshJob(manager).refresh() }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val manager = wrapped as BillingManager
        // Response code 0 is BillingClient's OK code; any other code leaves the manager not ready
        // and takes the logging branch.
        manager.isReady = result.responseCode == 0
        if (manager.isReady) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("belvito_pro").setProductType(BillingClient.ProductType.INAPP).build()
            val request = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            // Product details arrive later through BillingCallbacks.onProductDetails, while
            // queryPurchases runs at once without waiting for them.
            manager.billingClient.queryProductDetailsAsync(request, BillingCallbacks(manager)::onProductDetails)
            manager.queryPurchases()
        } else {
            Log.i("BillingManager", "Billing unavailable: ${result.debugMessage}")
        }
    }

    /**
     * Copies the rectangle's edges into the wrapped Region, replacing its previous shape; only
     * wrappers built with kind 8 or around a Region can take this call.
     */
    fun setBounds(rect: IntRect) {
        (wrapped as Region).set(rect.left, rect.top, rect.right, rect.bottom)
    }

    companion object {
        @JvmStatic
        fun createLink(
            transportType: ConnectionType,
            inputStream: BufferedInputStream?,
            outputStream: BufferedOutputStream?,
            wifiType: WifiType?,
            address: String?,
        ): LinkTransport = when (transportType) {
            ConnectionType.BleL2Cap -> BleL2CapTransport(null, null, inputStream, outputStream, null, null, false)
            ConnectionType.BtcRfcomm -> BtRfcommTransport(null, null, inputStream, outputStream, null, null, false)
            // Only the Wi-Fi transport uses wifiType and address; the other branches ignore both.
            ConnectionType.WifiTcpIp -> {
                if (wifiType == null) {
                    throw IllegalStateException("WifiTcpIp link requires a non-null WifiType")
                }
                WifiTcpIpTransport(wifiType, address, null, null, inputStream, outputStream, null, null, false)
            }
            ConnectionType.WiredTCP -> WiredTcpTransport(null, null, inputStream, outputStream, null, null, false)
        }

        /**
         * True for a successful outcome, false for a failed one.
         */
        @JvmStatic
        fun isSatisfied(response: Outcome<*, *>): Boolean =
            response.fold({ true }, { false })
    }
}
