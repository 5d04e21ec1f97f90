package M1

import android.app.Application
import android.os.PowerManager
import app.belvito.bridge.AppKeepAlive
import app.belvito.bridge.AppViewModel
import app.chat.ChatState
import app.glasses.AppLaunchEvent
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.sessionStartupJob
import testing.save
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BelvitoFlowCollectorTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)

    @After
    fun tearDown() = graph.scope.cancel()

    @Test
    fun turningTheWakeWordOnStartsTheSessionWithTheNormalizedPhrase() {
        val controller = graph.sessionController
        controller.scope.launch { sessionStartupJob(controller) }
        graph.settingsStore.save { it.copy(wakeWordEnabled = true, wakePhrase = " Hey There ") }
        waitFor(Duration.ofMillis(50)) { controller.enabledFlow.value }
        assertEquals("hey there", controller.wakePhrase)
        assertTrue(controller.sessionJob != null)
    }

    @Test
    fun turningTheWakeWordOffLetsTheKeepAliveWakeLockGo() {
        val controller = graph.sessionController
        controller.scope.launch { sessionStartupJob(controller) }
        val keepAlive = AppKeepAlive.get(app).keepAlive
        val lock = keepAlive.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(keepAlive) as PowerManager.WakeLock
        graph.settingsStore.save { it.copy(wakeWordEnabled = true) }
        waitFor(Duration.ofMillis(50)) { controller.enabledFlow.value }
        assertTrue(lock.isHeld)
        graph.settingsStore.save { it.copy(wakeWordEnabled = false) }
        waitFor(Duration.ofMillis(50)) { !controller.enabledFlow.value }
        assertFalse(lock.isHeld)
    }

    @Test
    fun theGlassesLaunchCommandStartsListening() {
        waitFor(Duration.ofMillis(50)) { graph.glasses.events.subscriptionCount.value > 0 }
        graph.glasses.events.tryEmit(AppLaunchEvent)
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING }
    }
}
