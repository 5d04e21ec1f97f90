package app.glasses

import app.chat.ChatState
import com.meta.wearable.dat.inputs.types.CapturePressType
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.MockGlassesGraph
import testing.glassesStreamInputs
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class CaptureButtonActionTest {
    @get:Rule val mock = MockGlassesGraph()

    @Test
    fun aPressOnTheMockGlassesRunsThePressSetting() {
        val graph = mock.start()
        waitFor { graph.glasses.inputs != null && graph.glasses.events.subscriptionCount.value > 0 }
        waitFor { glassesStreamInputs() }
        // The press setting's default is to listen for a question.
        mock.glasses.services.input.capture(CapturePressType.SHORT_PRESS)
        waitFor(Duration.ofMillis(50)) { graph.chat.stateFlow.value == ChatState.LISTENING }
    }
}
