package adapters

import android.content.Context
import android.graphics.Region
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.profileinstaller.ProfileInstallReceiver
import app.billing2.BillingCallbacks
import app.billing2.BillingManager
import app.billing2.ProStatusRefreshJob
import app.result.Outcome
import client.GeminiClient
import com.facebook.wearable.airshield.securer.Stream
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch
import link.LinkType
import app.transport2.BleL2CapTransport
import app.transport2.BtRfcommTransport
import app.transport2.LinkTransport
import transport.WifiTcpIpTransport
import app.transport2.WiredTcpTransport
import wifi.WifiType
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom

/**
 * Serves many roles through one field. Each method casts wrapped to its own expected type, so only
 * methods matching the wrapped object work. The others throw ClassCastException.
 */
class ComponentWrapper(@JvmField var wrapped: Any?) : a4.b_2, j2.d_2, m.z0_2, l.w_2, l.j, BillingClientStateListener {
    // Default constructor: zero-arg form
    constructor() : this(null)

    /**
     * Kind 8 wraps a Region and kind 15 a g1.c_2. Any other kind wraps c0.f_2.x(false).
     */
    constructor(kind: Int) : this(
        when (kind) {
            8 -> Region()
            15 -> g1.c_2()
            else -> c0.f_2.x(false)
        },
    )

    override fun a(menu: l.l_2) {
        val y = (wrapped as ActionMenuView).y
        if (y != null) y.a(menu)
    }

    /**
     * D_2 menus get z.k().c(false) before the callback runs, even when no callback is set.
     */
    override fun b(menu: l.l_2, allClosing: Boolean) {
        if (menu is popup.D_2) menu.z.k().c(false)
        val callback = (wrapped as m.k_2).i
        if (callback != null) callback.b(menu, allClosing)
    }

    override fun c(menu: l.l_2): Boolean {
        val presenter = wrapped as m.k_2
        // Returns false for the presenter's own menu without consulting the callback.
        if (menu === presenter.g) return false
        (menu as popup.D_2).A
        val callback = presenter.i
        if (callback != null) return callback.c(menu)
        return false
    }

    /**
     * Cancels the delayed open posted in n, which uses the menu as its token.
     */
    override fun d(menu: l.l_2, item: MenuItem) {
        (wrapped as l.f_2).j.removeCallbacksAndMessages(menu)
    }

    /**
     * True as soon as one entry's a.o() is true. False when there is no listener or none match.
     */
    override fun e(menu: l.l_2, item: MenuItem): Boolean {
        val listener = (wrapped as ActionMenuView).D
        if (listener != null) {
            val iterator = (listener as m.O0_2).e.K.g.iterator()
            while (iterator.hasNext()) {
                if ((iterator.next() as V1.v_2).a.o()) return true
            }
        }
        return false
    }

    override fun f() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and above 11 map to an empty message.
     */
    override fun g(code: Int, any: Any?) {
        val s = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only these codes log as errors. For them `any` must be a Throwable or null, or the cast
        // throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, any as Throwable?)
        } else {
            Log.d("ProfileInstaller", s)
        }
        (wrapped as ProfileInstallReceiver).setResultCode(code)
    }

    override fun get(): Any? {
        val context = (wrapped as F1.g_2).e as Context
        val first = g1.a_2(3)
        val second = g1.c_2()
        return Z3.d_2(context, first, second)
    }

    fun sendBuffer(inputBuffer: ByteBuffer): Int = (wrapped as Stream).send(inputBuffer).code

    fun checkTarget() {
        wrapped as c0.n_2
    }

    /**
     * Both paths return exactly 32 bytes. g8.a_2 instances fill them with nextBytes instead of
     * generateSeed.
     */
    fun generateSeedBytes(): ByteArray {
        val random = (wrapped as ComponentWrapper).wrapped as SecureRandom
        if (random !is g8.a_2) {
            return random.generateSeed(32)
        }
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return bytes
    }

    fun loadedState(): c0.V0_2 {
        val loader = Q1.j.a()
        // When c() already reports 1, an already-true state is returned and no callback is
        // registered.
        if (loader.c() == 1) {
            return k1.j(true)
        }
        // Starts false and is updated by the registered callback
        val state = c0.f_2.x(false)
        loader.h(k1.f_2(state, this))
        return state
    }

    override fun n(menu: l.l_2, item: l.n_2) {
        val popup = wrapped as l.f_2
        val handler = popup.j
        // Clears every pending post, whatever its token, before scheduling a new one.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.l_3
        val size = infos.size
        var i = 0

        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (infos[i] as l.e_2).b) {
                break
            }
            i++
        }

        // A menu that is not in the list schedules nothing.
        if (i == -1) {
            return
        }
        i++
        val next = if (i < infos.size) infos[i] as l.e_2 else null
        // Posted with the menu as token 200 ms later so that d can cancel it.
        handler.postAtTime(j5.d_2(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    fun flushPending() {
        (wrapped as V1.p_2).k.L()
    }

    override fun onBillingServiceDisconnected() {
        val manager = wrapped as BillingManager
        manager.isReady = false
        manager.scope.launch { ProStatusRefreshJob(manager).refresh() }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        val manager = wrapped as BillingManager
        // Ready only for response code 0.
        manager.isReady = result.responseCode == 0
        if (manager.isReady) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("belvito_pro").setProductType(BillingClient.ProductType.INAPP).build()
            val request = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            // Purchases are queried right after the details request starts, without waiting for
            // its callback.
            manager.billingClient.queryProductDetailsAsync(request, BillingCallbacks(manager)::onProductDetails)
            manager.queryPurchases()
        } else {
            Log.i("BillingManager", "Billing unavailable: ${result.debugMessage}")
        }
    }

    fun runWithSubscriptions(channel: f7.k_2, action: () -> Any?): Any? {
        // A null manager is reported through c0.l0_2.b before being used.
        if ((wrapped as A8.a_2?) == null) c0.l0_2.b("Called runAndWatch on a manager that has been disposed of")
        val manager = wrapped as A8.a_2?
        if (manager is c0.H0_2) {
            val current = manager.g
            // Watching a second channel promotes the manager. Each tracked element is
            // re-registered against the previous channel, then the promoted manager replaces
            // wrapped.
            if (current != null && !current.equals(channel)) {
                val promoted = c0.W()
                val previous = manager.g
                if (previous == null) c0.l0_2.b("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                val set = manager.e
                val entries = promoted.d
                if (set == null) {
                    entries.add(c0.T_2(manager.c!!, previous))
                } else {
                    val elements = set.b
                    val metadata = set.a
                    // Metadata is read in 8-byte words. lastIndex is the final word scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        // Walk the occupied slots of each 8-byte metadata group
                        while (true) {
                            var word = metadata[index]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // For index below lastIndex this gives 8 slots. For index ==
                                // lastIndex the inverted difference is -1, so ushr 31 gives 1 and
                                // the count is 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot counts as taken when its metadata byte is below 128.
                                    if ((word and 0xffL) < 128L) {
                                        // Word index times 8 plus slot gives the element position.
                                        // Word 2, slot 3 is element 19.
                                        entries.add(c0.T_2(elements[(index shl 3) + slot], previous))
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                promoted.h()
                manager.m()
                wrapped = promoted
            }
        }
        val active = (wrapped as A8.a_2?)!!
        val readObserver = active.x(channel)
        val snapshot = q0.n_2.j().u(readObserver)
        active.g(channel)
        val result: Any?
        try {
            val previousSnapshot = snapshot.j()
            result = try {
                action()
            } finally {
                q0.f_2.q(previousSnapshot)
            }
        } finally {
            snapshot.c()
        }
        // h runs only when the action returns normally.
        active.h()
        return result
    }

    fun setBounds(rect: o1.k_2) {
        (wrapped as Region).set(rect.a, rect.b, rect.c, rect.d)
    }

    companion object {
        /**
         * Only the Wi-Fi link uses wifiType and address. The other link types ignore them.
         */
        @JvmStatic
        fun createLink(
            type: LinkType,
            input: BufferedInputStream?,
            output: BufferedOutputStream?,
            wifiType: WifiType?,
            address: String?,
        ): LinkTransport = when (type) {
            LinkType.BLE_L2CAP -> BleL2CapTransport(null, null, input, output, null, null, false)
            LinkType.BT_RFCOMM -> BtRfcommTransport(null, null, input, output, null, null, false)
            LinkType.WIFI_TCP_IP -> {
                // A Wi-Fi link without a WifiType throws IllegalStateException.
                if (wifiType == null) {
                    throw IllegalStateException("WifiTcpIp link requires a non-null WifiType")
                }
                WifiTcpIpTransport(wifiType, address, null, null, input, output, null, null, false)
            }
            LinkType.WIRED_TCP -> WiredTcpTransport(null, null, input, output, null, null, false)
        }

        /**
         * The fold result is cast to Boolean. Any other value throws ClassCastException.
         */
        @JvmStatic
        fun readBooleanResponse(response: Outcome): Boolean =
            response.fold(GeminiClient.ON_SUCCESS, GeminiClient.ON_FAILURE) as Boolean
    }
}
