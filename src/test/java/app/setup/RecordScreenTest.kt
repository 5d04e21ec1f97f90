package app.setup

import ai.anthropic.AiProvider
import android.content.Intent
import android.net.Uri
import app.export.RecordingState
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartDriver
import testing.StreamSampleExtractor
import testing.save
import testing.waitFor

/** The "record" route as the app opens it from the tools tab, over the mock glasses and the AI replacement server. */
@RunWith(RobolectricTestRunner::class)
class RecordScreenTest {
    private val app = RuntimeEnvironment.getApplication() as BelvitoApp

    @Test
    // A tall screen, so that the list shows the recording below the controls.
    @Config(shadows = [StreamSampleExtractor::class], qualifiers = "w400dp-h1600dp")
    fun aRecordingStartedAndStoppedOnTheScreenIsListedWithItsChaptersAndShared() {
        val graph = app.graph
        graph.apiKeys.put(AiProvider.CLAUDE.keyName(), "sk-ant-1")
        graph.settingsStore.save { it.copy(onboardingDone = true, aiProvider = AiProvider.CLAUDE, recordAudio = false, chapterEverySec = 1) }
        val host = StartDriver.launch()
        // Past the consent question and the membership page that the start opens (its store
        // answers unpaid), then a membership that this test buys, for the AI chapters.
        host.tap(app.getString(R.string.consent_deny))
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.settle()
        graph.billing.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""),
            mutableListOf(Purchase("""{"productId":"belvito_pro","acknowledged":true}""", "")))
        waitFor(Duration.ofMillis(20), 30_000) { graph.license.state.value }
        host.tap(app.getString(R.string.nav_tools))
        host.tap(app.getString(R.string.tool_record))

        host.tap(app.getString(R.string.record_start))
        // The waits allow a loaded machine its time.
        waitFor(Duration.ofMillis(20), 60_000) { graph.recorder.state.value == RecordingState.RECORDING }
        waitFor(Duration.ofMillis(20), 60_000) { graph.recorder.frameSnapshots.size >= 2 }
        host.tap(app.getString(R.string.record_stop))
        waitFor(Duration.ofMillis(20), 60_000) { graph.recorder.state.value == RecordingState.IDLE && graph.recorder.recordings.value.isNotEmpty() }
        host.settle()

        val recording = graph.recorder.recordings.value.single()
        assertTrue(recording.title, recording.title.endsWith("-second walk") && recording.title in host.texts())
        host.tap(app.getString(R.string.recording_chapters, recording.chapters.size))
        assertTrue(host.texts().toString(), recording.chapters.size >= 2 && recording.chapters.all { chapter -> host.texts().any { it.endsWith("  " + chapter.title) } })
        host.tap(app.getString(R.string.share_recording))
        val share = shadowOf(host.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://ca.weltatec.belvito.fileprovider/recordings/${recording.id}/pov.mp4", uri.toString())
    }
}
