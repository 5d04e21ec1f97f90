/*
 * Updates stored user settings with a SourceStyleTransform built from the given Voice, then
 * refreshes dictation.
 */
package app.setup

import app.belvito.bridge.AppViewModel
import app.settings.UserSettings
import app.speech.Voice
import kotlinx.coroutines.launch

internal class SyncHomeStateCoroutine(
    private val repository: AppViewModel,
    private val syncTask: Voice,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        repository.settingsStore.update(SourceStyleTransform(syncTask, 0) as (UserSettings) -> UserSettings)
        val controller = repository.dictation
        // The refresh runs on the controller's own scope, so invoke does not wait for it.
        controller.scope.launch { controller.refresh() }
    }
}
