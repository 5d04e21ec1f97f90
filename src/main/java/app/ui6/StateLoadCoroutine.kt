/*
 * Copies the first value from the stored pick-default flag into a Compose state, suspending until
 * the store emits once.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.first
import app.belvito.bridge.AppViewModel

private suspend fun stateLoadCoroutine(
    advicePickDefaultDone: MutableState<Boolean>,
    chatViewModel: AppViewModel
){
    val seen = chatViewModel.settingsStore.pickDefaultDone.first()
    advicePickDefaultDone.value = seen
}
