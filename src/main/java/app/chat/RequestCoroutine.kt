/*
 * Sends one spoken question to ask, with vision when the settings and wording call for it. It then
 * calls continueConversation unless the text is a replay or reply command.
 */
package app.chat

import kotlinx.coroutines.flow.first

class RequestCoroutine(
    private val viewModel: ChatViewModel,
    private val text: String
) {
    suspend operator fun invoke() {
        // Only the current settings value is read, so later changes don't affect this request.
        val settings = viewModel.speechRecognizer.settings.first()

        val needsVision = settings.autoPhotoOnQuestion && IntentMatcher.isVisionRequest(text)
        viewModel.ask(text, needsVision, text)

        // Reply-to-message and instant replay commands do not continue the recognition loop
        val isLocalCommand = setOf(ReplyToMessage, SaveReplay).contains(IntentMatcher.parseCommand(text))
        // parseCommand runs again on the raw text. A null result or any other command still
        // continues.
        if (!isLocalCommand) {
            viewModel.continueConversation()
        }
    }
}
