package app.glasses

import app.export.RecordingController
import app.export.RecordingState
import app.narration.NarrationController
import app.settings.SettingsStore
import app.preview.SessionStatus
import app.preview.StreamController
import app.speech.DictationViewModel
import ca.weltatec.belvito.BelvitoApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Combines the thermal level, the phone battery level and the active work into snapshots and
 * routes each one to a [ThermalStateCollector].
 */
internal class ThermalMonitorCollector(private val streams: StreamController, private val sessionStore: NarrationController, private val glassesStatus: RecordingController, private val manager: GlassesManager, private val thermalMonitor: ThermalMonitor, private val scope: GlassesManager, private val app: BelvitoApp, private val glassesScope: SettingsStore, private val notifier: DictationViewModel) {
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
      combine(streams.streamingState, sessionStore.running, glassesStatus.state.map { it == RecordingState.RECORDING }, glassesStatus.isRecording) { streaming, looking, recording, replay ->
        listOf(looking, streaming, recording, replay)
      },
    ) { device, phoneBattery, flags ->
      LoadSnapshot(device?.thermalLevel, phoneBattery, flags[0], flags[1], flags[2], flags[3])
    }.collect(ThermalStateCollector(scope, app, glassesScope, thermalFlag, pauseFlag, streams, sessionStore, glassesStatus, notifier))
  }
}

/** Whether a live stream is starting or live. */
internal val StreamController.streamingState: Flow<Boolean>
  get() = stateFlow.map { it == SessionStatus.STARTING || it == SessionStatus.LIVE }
