/*
 * Wraps a scope and view model as a function that passes each settings transform on to update.
 */
package app.setup

import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SettingsUpdateReference(
    private val context: CoroutineScope,
    private val startProgress: AppViewModel,
) : Function1<Function1<UserSettings, UserSettings>, Unit> {
    override fun invoke(p: Function1<UserSettings, UserSettings>) {
        update(this.context, this.startProgress, p)
    }
}

/** Applies [transform] to the stored settings in [scope]. */
fun update(scope: CoroutineScope, repository: AppViewModel, transform: (UserSettings) -> UserSettings) {
    // Launching returns at once, and the stored settings change later, when the coroutine runs in
    // the given scope.
    scope.launch { repository.settingsStore.update(transform) }
}
