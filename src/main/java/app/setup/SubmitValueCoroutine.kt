/*
 * Redeems the state's current text as a membership code; the value is read when run starts, not
 * when the object is created.
 */
package app.setup

import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel

internal class SubmitValueCoroutine(
    private val viewModel: AppViewModel,
    private val state: MutableState<String>,
) {
    public suspend fun run() {
        viewModel.membership.redeemCode(state.value)
    }
}
