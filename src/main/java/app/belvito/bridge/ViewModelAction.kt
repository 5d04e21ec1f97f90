package app.belvito.bridge

import kotlinx.coroutines.launch

/** A tap that runs one of the graph's jobs; [code] names which. */
class ViewModelAction(private val viewModel: AppViewModel, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            // Setup's "check again": reads the registration and the glasses' permissions anew.
            25 -> viewModel.scope.launch { viewModel.glasses.checkRegistrationAndPermissions() }
            // Live look: stop, start, and clear the descriptions.
            18 -> viewModel.narration.stop()
            19 -> viewModel.narration.start()
            20 -> viewModel.narration.narrations.value = emptyList()
            else -> throw IllegalArgumentException("no view model action $code")
        }
    }
}
