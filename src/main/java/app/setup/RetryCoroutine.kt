package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.setup.RetryWhenFalseAction
import androidx.navigation.NavController
import app.belvito.bridge.AppViewModel

internal suspend fun RetryCoroutine(
    recorder: MutableIntState,
    viewModel: AppViewModel,
    scope: CoroutineScope,
    pendingState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    navigator: NavController,
    resources: Resources
) {
    // Below the last page (4) the page goes on by one, so 3 becomes 4, unless the setup is
    // finishing. On the last page it finishes the setup.
    if (recorder.intValue < 4) {
        val next = recorder.intValue + 1
        RetryWhenFalseAction(next, loadingState, recorder)()
    } else {
        ChatScreens.launchSharingOnce(viewModel, scope, pendingState, loadingState, navigator, resources)
    }
}
