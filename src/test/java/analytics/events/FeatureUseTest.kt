package analytics.events

import android.content.Context
import ca.weltatec.belvito.BelvitoApp
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.waitFor

/** The app's start counts a feature's use once the user has agreed to usage events. */
@RunWith(RobolectricTestRunner::class)
class FeatureUseTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    @After
    fun stop() = app.graph.scope.cancel()

    @Test
    fun liveLookInUseIsCounted() {
        val prefs = app.getSharedPreferences("belvito.usage", Context.MODE_PRIVATE)
        app.graph.consent.set(true)
        waitFor { prefs.contains("installation") }
        // An event that passes is queued under this installation's id, created on first use.
        prefs.edit().remove("installation").commit()
        app.graph.narration.running.value = true
        waitFor { prefs.contains("installation") }
    }
}
