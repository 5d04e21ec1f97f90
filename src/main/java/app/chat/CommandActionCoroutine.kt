/*
 * Runs one voice command and its text through handleCommand, with the flag false.
 */
package app.chat

class CommandActionCoroutine(
    private val viewModel: ChatViewModel,
    private val command: VoiceCommand,
    private val text: String
) {
    suspend operator fun invoke() {
        viewModel.handleCommand(command, text, false)
    }
}
