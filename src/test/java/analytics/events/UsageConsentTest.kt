package analytics.events

import android.app.Application
import android.content.Context
import app.belvito.bridge.AppViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageConsentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = AppViewModel(app)
    /** An event that passes is queued under this installation's id, created on first use. */
    private val prefs = app.getSharedPreferences("belvito.usage", Context.MODE_PRIVATE)
    private fun queuedAny() = prefs.contains("installation")

    @Test
    fun eventsAreQueuedOnlyOnceConsentIsGivenAndOnlyWithTheirListedValues() {
        graph.analytics.track("feature_used", "stream")
        assertFalse(queuedAny())

        graph.consent.set(true)
        assertTrue(queuedAny())
        prefs.edit().remove("installation").commit()
        graph.analytics.track("feature_used", "billboard")
        assertFalse(queuedAny())

        graph.consent.set(false)
        graph.analytics.track("feature_used", "stream")
        assertFalse(queuedAny())
    }
}
