package app.setup

import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dismisses the settings card on the glasses button: the card stays away after a restart. */
class ScopeLaunchAction(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.settingsStore.update { it.copy(setupComplete = true) } }
    }
}
