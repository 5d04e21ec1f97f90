package app.setup

import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.ThermalLevel
import app.glasses.ThermalFlags
import app.preview.ApiClient
import app.preview.SessionStatus
import app.preview.startStream
import app.belvito.bridge.AppViewModel
import app.ui.content.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the session and then a new stream, unless one is already live or starting
 * or a precondition fails, in which case an error message is set instead.
 */
class StartSessionTask(
    val viewModel: AppViewModel,
    val deviceSource: ApiClient,
    val hostState: androidx.compose.runtime.MutableState<String>,
    val sessionState: androidx.compose.runtime.MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The host text is trimmed first, so surrounding spaces never reach startSession. The
        // session starts before any stream check runs.
        viewModel.settingsStore.update { it.copy(streamPlatform = deviceSource, streamServerUrl = hostState.value.trim()) }
        viewModel.apiKeys.put(deviceSource.keyName(), sessionState.value.trim())
        val streamController = viewModel.stream
        // A live or starting stream is left untouched. A null status falls through to the checks.
        when (streamController.state.value as SessionStatus?) {
            SessionStatus.LIVE, SessionStatus.STARTING -> return
            else -> {
                // Checks run in order: readiness, then the onCancel result, then the thermal
                // level. The first failure sets its message and ERROR, and no stream starts.
                if (streamController.settings.sessionState.value != DeviceSessionState.STARTED) {
                    StringResources.emitString(streamController.app, 2131756570, streamController.errorMessage)
                    streamController.state.value = SessionStatus.ERROR
                } else if (!(streamController.onCancel.invoke() as Boolean)) {
                    StringResources.emitString(streamController.app, 2131756533, streamController.errorMessage)
                    streamController.state.value = SessionStatus.ERROR
                } else {
                    val connectedDevice = streamController.settings.deviceFlow.value
                    // With no connected device, thermalLevel is null when passed to isSevere.
                    val thermalLevel: ThermalLevel? = connectedDevice?.thermalLevel
                    if (ThermalFlags.isSevere(thermalLevel)) {
                        StringResources.emitString(streamController.app, 2131756583, streamController.errorMessage)
                        streamController.state.value = SessionStatus.ERROR
                    } else {
                        // Status and counters are reset before any pending job is touched or the
                        // new coroutine launched.
                        streamController.state.value = SessionStatus.STARTING
                        streamController.errorMessage.value = null
                        streamController.retryCount.value = 0
                        streamController.latencyMs.value = 0L
                        streamController.attemptCount.value = 0
                        // Earlier pending jobs each get f(null), then the list is emptied so none
                        // carry over.
                        for (job in streamController.pending) {
                            (job as kotlinx.coroutines.Job).cancel(null)
                        }
                        streamController.pending.clear()
                        // Each launch gets a number one higher than the last; for example, 4
                        // becomes 5. The coroutine receives that number.
                        streamController.generationCounter += 1L
                        val generation = streamController.generationCounter
                        streamController.collectJob = streamController.scope.launch { streamController.startStream(generation) }
                    }
                }
            }
        }
    }
}
