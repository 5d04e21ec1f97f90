/*
 * Holds the arguments for one ask call and makes it when invoked.
 */
package app.chat

class StartActionCoroutine(
    private val viewModel: ChatViewModel,
    private val text: String,
    private val voice: Boolean,
    private val sessionId: String
) {
    suspend operator fun invoke() {
        viewModel.ask(text, voice, sessionId)
    }
}
