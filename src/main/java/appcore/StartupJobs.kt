package appcore

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.EventCollector
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.update.UpdateCheckWorker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The jobs BelvitoApp launches on the graph's scope at process start (and MainActivity on each
 * resume): each joins graph flows to the collector that acts on their values.
 */

/** Glasses errors become a setup-step event. */
suspend fun startupObserver(app: BelvitoApp) {
    app.graph.glasses.lastError.collect(EventCollector(app.graph, 0))
}

/** An active membership becomes an unlock event. */
suspend fun startupCollector(app: BelvitoApp) {
    app.graph.membership.state.collect(EventCollector(app.graph, 1))
}

/** A started glasses session becomes a setup-step event. */
suspend fun startupSync(app: BelvitoApp) {
    app.graph.glasses.sessionState.collect(EventCollector(app.graph, 9))
}

/** Feature use becomes analytics events: live look, translate, notes, recording and streaming. */
suspend fun startupMonitor(app: BelvitoApp) = coroutineScope {
    launch { app.graph.narration.running.collect(EventCollector(app.graph, 2)) }
    launch { app.graph.translator.runningFlow.collect(EventCollector(app.graph, 3)) }
    launch { app.graph.notes.recordingStateFlow.collect(EventCollector(app.graph, 4)) }
    launch { app.graph.recorder.state.collect(EventCollector(app.graph, 5)) }
    launch { app.graph.stream.state.collect(EventCollector(app.graph, 6)) }
}

/** Glasses session changes refresh the widget; a running recording keeps the glasses service up. */
suspend fun startupWatcher(app: BelvitoApp) = coroutineScope {
    launch { app.graph.glasses.sessionState.collect(EventCollector(app.graph, 8)) }
    launch { app.graph.recorder.isRecording.collect(EventCollector(app.graph, 7)) }
}

/** With update notices on, the start looks once for a newer build (a look still pending is kept). */
suspend fun startupUpdateCheck(graph: AppViewModel) {
    if (graph.settingsStore.settings.first().updateNotifications) {
        WorkManager.getInstance(graph.app).enqueueUniqueWork(UpdateCheckWorker.NAME, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(UpdateCheckWorker::class.java))
    }
}

/** On resume the Play purchases are read again, so a purchase made elsewhere shows at once. */
fun resumeSync(activity: MainActivity) {
    activity.graph.billing.queryPurchases()
}
