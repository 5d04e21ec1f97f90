/*
 * Click handler that resets the chat, marks it THINKING, starts a job that loads sessions for the
 * request's conversation, then opens home.
 */
package app.setup

import androidx.navigation.NavHostController
import app.chat.ChatState
import app.chat.loadSessions
import app.settings.HistoryTurn
import app.belvito.bridge.AppViewModel
import kotlinx.coroutines.launch

internal class StartThinkingAndGoHome(
    private val viewModel: AppViewModel,
    private val chatRequest: HistoryTurn,
    private val navigator: NavHostController,
) : () -> Unit {
    public override fun invoke() {
        viewModel.chat.run {
            val id = chatRequest.conversationId
            // The old job is read before reset() so that loadSessions still receives it, even if
            // reset replaces the field.
            val previousJob = job
            reset()
            state.value = ChatState.THINKING
            job = scope.launch { loadSessions(previousJob, this@run, id) }
        }
        // launchSingleTop stops a second home entry from stacking when home is already on top.
        navigator.navigate("home") { launchSingleTop = true }
    }
}
