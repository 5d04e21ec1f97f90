package app.setup

import app.belvito.bridge.AppViewModel
import app.speech.SpeechRefreshTask
import app.speech.Voice2
import kotlinx.coroutines.launch

internal class SyncHomeStateCoroutine(
    private val repository: AppViewModel,
    private val syncTask: Voice2,
) {
    suspend operator fun invoke() {
        // The update finishes before the refresh starts.
        repository.fontRepository.update(VoiceSyncLambda(syncTask, 0))
        val controller = repository.speechController
        // The refresh runs in the controller's scope, so invoke does not wait for it.
        controller.scope.launch(block = SpeechRefreshTask(controller, null))
    }
}
