package app.setup

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.recording.FieldNoteRecorder
import app.setup.RetryWhenFalseAction
import app.navigation2.NavController
import app.belvito.bridge.AppViewModel

internal suspend fun RetryCoroutine(
    recorder: FieldNoteRecorder,
    viewModel: AppViewModel,
    scope: CoroutineScope,
    pendingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    navigator: NavController,
    resources: Resources
) {
    // Below 4 the counter goes up by one and retries, so 3 becomes 4. At 4 or more it stops
    // retrying and launches sharing.
    if (recorder.retriesLeft.state.intValue < 4) {
        val next = recorder.retriesLeft.state.intValue + 1
        RetryWhenFalseAction(recorder, next)
    } else {
        ChatScreens.launchSharingOnce(viewModel, scope, pendingState, loadingState, navigator, resources)
    }
}
