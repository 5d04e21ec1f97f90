package app.glasses

import app.chat.ChatState
import com.meta.wearable.dat.inputs.types.CapturePressType
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testing.MockGlassesGraph
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CaptureButtonActionTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun aPressOnTheMockGlassesRunsThePressSetting() {
        val graph = mock.start()
        waitFor { graph.glasses.inputs != null && graph.glasses.events.subscriptionCount.value > 0 }
        // The glasses drop a press until they have begun streaming inputs, a moment after the phone's side is ready.
        waitFor { ShadowLog.getLogsForTag("MockInputCapabilityHandler").any { it.msg.startsWith("Input streaming started") } }
        // The press setting's default is to listen for a question.
        mock.glasses.services.input.capture(CapturePressType.SHORT_PRESS)
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING }
    }
}
