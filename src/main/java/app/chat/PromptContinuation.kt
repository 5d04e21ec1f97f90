/*
 * Asks the owner with vision on, sending the prompt unchanged but showing a localized string for
 * the two built-in English prompts.
 */
package app.chat

import app.locale2.LocaleHelper
import ca.weltatec.belvito.R

suspend fun askPrompt(owner: ChatViewModel, prompt: String) {
    val shown = when (prompt) {
        "What am I looking at?" -> LocaleHelper.localizeContext(owner.app).getString(R.string.prompt_what_looking_at)
        "Read out the text in front of me." -> LocaleHelper.localizeContext(owner.app).getString(R.string.prompt_read_text)
        else -> prompt
    }
    owner.ask(prompt, true, shown)
}
