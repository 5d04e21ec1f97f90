package app.setup

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2 as ListeningDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Saves a choice made during setup: [kind] 1 is where the app listens, the phone or the glasses. */
class ScopeViewModelCallback(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        scope.launch { viewModel.settingsStore.update { it.copy(speechEngine = value as ListeningDevice) } }
    }
}

/** Leaves setup for another screen: [kind] 1 opens the glasses connection. */
class NavStateAction(
    private val navController: NavController,
    private val settingsState: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("connect")
    }
}
