package app.glasses

import app.export.RecordingController
import app.repository.FontRepository
import app.preview.StreamController
import app.speech.SpeechController
import app.stream.StreamHub
import ca.weltatec.belvito.BelvitoApp
import kotlinx.coroutines.flow.combine

/**
 * Combines the thermal level, the phone battery level and the active work into snapshots and
 * routes each one to a [ThermalStateCollector].
 */
internal class ThermalMonitorCollector(private val streams: StreamHub, private val sessionStore: StreamController, private val glassesStatus: RecordingController, private val manager: GlassesManager, private val thermalMonitor: ThermalMonitor, private val scope: FontRepository, private val app: BelvitoApp, private val glassesScope: FontRepository, private val notifier: SpeechController) {
  /**
   * Fresh flags on each run, so warnings given in an earlier run can be given again.
   */
  suspend fun run() {
    val thermalFlag = ThermalFlags()
    val pauseFlag = FlagHolder()

    // Emits nothing until every source has emitted once, then a new snapshot on each change from
    // any source.
    combine(
      manager.deviceFlow,
      thermalMonitor.thermalLevel,
      // Activity flags in the order the snapshot takes them.
      combine(streams.streamingState, sessionStore.lookingState, glassesStatus.recordingState, glassesStatus.replayState) { streaming, looking, recording, replay ->
        listOf(looking, streaming, recording, replay)
      },
    ) { device, phoneBattery, flags ->
      LoadSnapshot(device?.thermalLevel, phoneBattery, flags[0], flags[1], flags[2], flags[3])
    }.collect(ThermalStateCollector(scope, app, glassesScope, thermalFlag, pauseFlag, streams, sessionStore, glassesStatus, notifier))
  }
}
