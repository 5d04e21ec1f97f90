package scratch

import android.app.Application
import android.os.Looper
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProbeTest {
    private fun waitFor(ms: Long = 5000, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return true
    }
    @Test
    fun probe() {
        val app = RuntimeEnvironment.getApplication()
        val kit = MockDeviceKit.getInstance(app)
        kit.enable()
        val g = kit.pairGlasses(GlassesModel.META_RAYBAN_DISPLAY)
        println("PROBE pair=$g")
        (g.getOrNull() as com.meta.wearable.dat.mockdevice.api.MockGlasses).apply { powerOn(); unfold(); don() }
        println("PROBE init again=" + Wearables.initialize(app))
        println("PROBE reg=" + Wearables.registrationState.value + " devmode=" + runCatching { Wearables.isDevMode })
        waitFor { !Wearables.devices.value.isNullOrEmpty() }
        println("PROBE devices=" + Wearables.devices.value)
        Wearables.devices.value?.forEach { println("PROBE meta $it=" + Wearables.devicesMetadata[it]?.value) }
        val s = Wearables.createSession(AutoDeviceSelector())
        println("PROBE session=$s")
        val session = s.getOrNull()!!
        val errs = mutableListOf<Any>()
        Thread { kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(6000) { session.errors.collect { errs += it } } } }.start()
        Thread { kotlinx.coroutines.runBlocking { kotlinx.coroutines.withTimeoutOrNull(6000) { session.state.collect { println("PROBE state " + it) } } } }.start()
        Thread.sleep(200)
        session.start()
        println("PROBE started? " + waitFor { session.state.value.name == "STARTED" } + " " + session.state.value + " info=" + session.deviceInfo.value)
        println("PROBE errors=$errs")
        session.stop()
        println("PROBE stopped? " + waitFor { session.state.value.name == "STOPPED" } + " " + session.state.value)
        kit.disable()
    }
}
