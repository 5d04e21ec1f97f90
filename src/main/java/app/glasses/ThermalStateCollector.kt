/*
 * Receives each combined load snapshot and decides whether to pause the running work or warn about
 * it, based on the glasses' thermal level and the phone battery level. A pause goes through
 * pauseWithMessage, which stops only the work shown running. A warning speaks its message.
 * ThermalFlags and FlagHolder persist across snapshots, giving one warning per rise that is
 * re-armed when the level falls back.
 */
package app.glasses

import app.locale2.createLocaleContext
import app.export.RecordingController
import app.narration.NarrationController
import app.settings.SettingsStore
import app.preview.StreamController
import app.speech.DictationViewModel
import ca.weltatec.belvito.R
import ca.weltatec.belvito.BelvitoApp
import com.meta.wearable.dat.core.types.ThermalLevel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Turns the thermal level and the phone battery level plus the active work into pauses and
 * spoken warnings.
 *
 * Each warning is given once; its flag is cleared again when the level drops back.
 */
internal class ThermalStateCollector(private val stateScope: GlassesManager, private val app: BelvitoApp, private val glassesScope: SettingsStore, private val thermalFlag: ThermalFlags, private val pauseFlag: FlagHolder, private val chime: StreamController, private val sessionStore: NarrationController, private val glassesStatus: RecordingController, private val notifier: DictationViewModel) :
  FlowCollector<LoadSnapshot> {
  override suspend fun emit(value: LoadSnapshot) =
    handleThermalState(value)

  suspend fun handleThermalState(e: LoadSnapshot) {
    val speaker = notifier.voiceStore
    val errMsg =  stateScope.lastError
    // A null thermal level counts as not severe. The error is cleared only when both levels sit
    // below their warning points.
    val severeThermal = e.thermalLevel?.let { it >= ThermalLevel.MODERATE } ?: false
    if (!severeThermal && e.phoneBattery < 2) {
        errMsg.value = null
    }
    // The voice language is read for every snapshot, so messages follow the current setting.
    val voiceLang = glassesScope.settings.first().voiceLanguage
    val loc = app.createLocaleContext(voiceLang)

    // Any of the four kinds of work counts as active. With none running, neither check acts.
    val recording = e.streaming || e.recording || e.replay || e.looking
    // The first match wins. For example, streaming and looking together read as recording.
    val activity = when {
      e.streaming -> loc.getString(R.string.glasses_status_recording)
      e.looking -> loc.getString(R.string.glasses_status_looking)
      e.replay -> loc.getString(R.string.web_session_replaying)
      else -> loc.getString(R.string.web_session_generating)
    }

    // Re-arms the thermal warning below MODERATE, so a later rise to MODERATE warns again.
    if (e.thermalLevel == null || e.thermalLevel < ThermalLevel.MODERATE) {
      thermalFlag.enabled = false
    }
    val thermalAction = if (!recording || e.thermalLevel == null) {
      ThermalAction.NONE
    } else if (ThermalLevelChecks.isSevere(e.thermalLevel)) {
      thermalFlag.enabled = true
      ThermalAction.PAUSE
    } else if (e.thermalLevel == ThermalLevel.MODERATE && !thermalFlag.enabled) {
      thermalFlag.enabled = true
      ThermalAction.WARN
    } else {
      ThermalAction.NONE
    }

    // Battery levels work as follows: below 2 re-arms the warning, 2 warns once, and 3 or more
    // pauses. For example, the sequence 2, 2, 1, 2 warns twice.
    val lowActive = e.phoneBattery < 2
    if (lowActive) pauseFlag.flag = false
    val lowAction = if (!recording) {
      ThermalAction.NONE
    } else if (e.phoneBattery >= 3) {
      pauseFlag.flag = true
      ThermalAction.PAUSE
    } else if (!pauseFlag.flag && e.phoneBattery >= 2) {
      pauseFlag.flag = true
      ThermalAction.WARN
    } else {
      ThermalAction.NONE
    }

    when {
      // Pauses outrank warnings and thermal outranks battery, so each snapshot triggers at most
      // one action.
      thermalAction == ThermalAction.PAUSE -> {
        pauseWithMessage(stateScope, e, loc.getString(R.string.error_thermal_shutdown), chime, sessionStore, glassesStatus, notifier)
      }

      lowAction == ThermalAction.PAUSE -> {
        pauseWithMessage(stateScope, e, loc.getString(R.string.error_phone_battery_critical), chime, sessionStore, glassesStatus, notifier)
      }

      thermalAction == ThermalAction.WARN -> {
        val msg = loc.getString(R.string.error_thermal_warning, activity)
        // compareAndSet keeps any error already shown, but the warning is still spoken.
        errMsg.compareAndSet(null, msg)
        speaker.speak(msg, false)
      }

      lowAction == ThermalAction.WARN -> {
        val msg = loc.getString(R.string.error_phone_battery_low, activity)
        errMsg.compareAndSet(null, msg)
        speaker.speak(msg, false)
      }
    }
  }

}

/** Stops the work that the snapshot shows running, then shows and speaks why. */
internal fun pauseWithMessage(glasses: GlassesManager, e: LoadSnapshot, message: String, streams: StreamController, narration: NarrationController, recorder: RecordingController, speech: DictationViewModel) {
  // Recording and replay share the one recorder stop call.
  if (e.streaming) StreamController.failWith(streams, message)
  if (e.looking) narration.stop()
  if (e.recording || e.replay) recorder.stop()
  // Unlike a warning, a pause overwrites any error already shown.
  glasses.lastError.value = message
  speech.voiceStore.speak(message, false)
}
