package testing

import android.app.Application
import android.os.Looper
import app.belvito.bridge.AppViewModel
import app.setup.ComposeHost
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.settings.SettingsStore
import app.settings.UserSettings
import ca.weltatec.belvito.BelvitoApp
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitConfig
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Runs the main looper, [step] of its clock at a time, until [done] holds, for at most [timeoutMs]. */
/**
 * True once the mock glasses stream inputs: they drop a press until then, a moment after the
 * phone's side of the inputs is active.
 */
fun glassesStreamInputs() =
    ShadowLog.getLogsForTag("MockInputCapabilityHandler").any { it.msg.startsWith("Input streaming started") }

fun waitFor(step: Duration = Duration.ZERO, timeoutMs: Long = 30_000, done: () -> Boolean) {
    val until = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(20)
    }
}

/**
 * Saves settings from a worker thread while the main looper runs. The store runs each change in its
 * caller's context, one change at a time: a change that the app began on the main thread would wait
 * for that thread, and a test blocking it (runBlocking) behind that change would wait forever.
 */
fun SettingsStore.save(transform: (UserSettings) -> UserSettings) {
    val saving = CoroutineScope(Dispatchers.IO).launch { update(transform) }
    waitFor { saving.isCompleted }
}

/**
 * The app's graph over registered mock glasses that are paired, powered on, unfolded and worn, with a
 * started session ([start]). After the test the screens shown are closed, the graph's scope is
 * cancelled (its glasses hub would otherwise relink to the next test's mock glasses) and the kit is
 * disabled.
 */
class MockGlassesGraph : ExternalResource() {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val kit: MockDeviceKitInterface get() = MockDeviceKit.getInstance(app)
    lateinit var graph: AppViewModel
    lateinit var glasses: MockGlasses

    fun start(model: GlassesModel = GlassesModel.META_RAYBAN_DISPLAY): AppViewModel {
        kit.enable(MockDeviceKitConfig(initiallyRegistered = true))
        glasses = kit.pairGlasses(model).getOrThrow().apply { powerOn(); unfold(); don() }
        // Under BelvitoApp its own graph is the app's one (a second would open the settings store twice).
        graph = (app as? BelvitoApp)?.graph ?: AppViewModel(app)
        // The automatic selector picks only connected glasses.
        waitFor { graph.glasses.linkedDevices.value.any { it.device.linkState == LinkState.CONNECTED } }
        graph.glasses.startSession()
        waitFor { graph.glasses.sessionState.value == DeviceSessionState.STARTED && graph.glasses.deviceFlow.value != null }
        return graph
    }

    override fun after() {
        ComposeHost.closeAll()
        if (::graph.isInitialized) graph.scope.cancel()
        kit.disable()
    }
}

/** A membership that the test buys: Play Billing's listener hands the app a purchase. */
fun AppViewModel.buy(): AppViewModel {
    billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
        mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
    waitFor { license.state.value }
    return this
}
