package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel

private suspend fun conditionalSync(
    expectedState: MutableState<Boolean>,
    repository: AppViewModel,
    resources: Resources,
    context: Context,
    error: MutableState<String?>,
    voices: MutableState<String?>,
    dialogOpen: MutableState<Int>
) {
    // Voices are fetched only when expectedState is true. Otherwise nothing runs and no state
    // changes.
    if (expectedState.value) {
        fetchElevenLabsVoices(repository, resources, context, error, voices, dialogOpen)
    }
}
