package app.setup

import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.ThermalLevel
import app.glasses.ThermalFlags
import app.ui2.LabelRequest
import app.preview.ApiClient
import app.preview.SessionStatus
import app.preview.StartStreamCoroutine
import app.belvito.bridge.AppViewModel
import app.ui.content.StringResources

/**
 * Starts the session and then a new stream, unless one is already live or starting
 * or a precondition fails, in which case an error message is set instead.
 */
class StartSessionTask(
    val viewModel: AppViewModel,
    val deviceSource: ApiClient,
    val hostState: c0.X,
    val sessionState: c0.X,
) : suspend (d7.B_2) -> Unit {

    override suspend fun invoke(scope: d7.B_2) {
        // The host text is trimmed first, so surrounding spaces never reach startSession. The
        // session starts before any stream check runs.
        viewModel.sessionManager.startSession(deviceSource.deviceId(), (hostState.value as String).trim())
        val labelSource = viewModel.labelSource
        labelSource.awaitLabel(
            LabelRequest(
                27,
                sessionState,
            ),
        )
        val streamController = viewModel.streamController
        // A live or starting stream is left untouched. A null status falls through to the checks.
        when (streamController.status.value as SessionStatus?) {
            SessionStatus.LIVE, SessionStatus.STARTING -> return
            else -> {
                // Checks run in order: readiness, then the onCancel result, then the thermal
                // level. The first failure sets its message and ERROR, and no stream starts.
                if (!(streamController.readiness.tracker.ready.value as Boolean)) {
                    StringResources.setResourceString(streamController.app, 2131756570, streamController.errorMessage)
                    streamController.status.k(null, SessionStatus.ERROR)
                } else if (!(streamController.onCancel.invoke() as Boolean)) {
                    StringResources.setResourceString(streamController.app, 2131756533, streamController.errorMessage)
                    streamController.status.k(null, SessionStatus.ERROR)
                } else {
                    val connectedDevice = (streamController.settings.deviceState.current.value as Device?)
                    // With no connected device, thermalLevel is null when passed to isSevere.
                    val thermalLevel: ThermalLevel? = connectedDevice?.thermalLevel
                    if (ThermalFlags.isSevere(thermalLevel)) {
                        StringResources.setResourceString(streamController.app, 2131756583, streamController.errorMessage)
                        streamController.status.k(null, SessionStatus.ERROR)
                    } else {
                        // Status and counters are reset before any pending job is touched or the
                        // new coroutine launched.
                        streamController.status.k(null, SessionStatus.STARTING)
                        streamController.errorMessage.j(null)
                        streamController.frameCount.k(null, 0)
                        streamController.elapsed.k(null, 0L)
                        streamController.droppedFrames.k(null, 0)
                        // Earlier pending jobs each get f(null), then the list is emptied so none
                        // carry over.
                        for (job in streamController.pending) {
                            job.f(null)
                        }
                        streamController.pending.clear()
                        // Each launch gets a number one higher than the last; for example, 4
                        // becomes 5. The coroutine receives that number.
                        streamController.generation += 1L
                        val generation = streamController.generation
                        streamController.streamJob = d7.D_2.B(
                            streamController.scope,
                            null,
                            null,
                            StartStreamCoroutine(generation, null, streamController),
                            3,
                        )
                    }
                }
            }
        }
    }
}
