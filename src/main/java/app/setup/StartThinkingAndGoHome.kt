package app.setup

import app.chat.ChatRequestTask
import app.chat.ChatState
import app.settings.HistoryTurn
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.launch

internal class StartThinkingAndGoHome(
    private val viewModel: AppViewModel,
    private val chatRequest: HistoryTurn,
    private val navigator: d2.s_2,
) : () -> Unit {
    public override fun invoke() {
        viewModel.chatViewModel.run {
            val id = chatRequest.text
            // The earlier job is read before reset() so the new task receives it.
            val previousJob = requestJob
            reset()
            // THINKING is set before the task launches and before navigating home.
            stateFlow.value = ChatState.THINKING
            requestJob = scope.launch(block = ChatRequestTask(previousJob, this, id))
        }
        navigator.b("home", HomeNavOptions)
    }
}
