/*
 * Sets the chat state to RECORDING on each repository event until collection ends.
 */
package app.chat

class StateFlowCollector(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.repository.events.collect {
            viewModel.state.value = ChatState.RECORDING
        }
    }
}
