/*
 * Shows a listening status, takes one dictated query and asks it, with vision only when auto-photo
 * is enabled and the query reads as a vision request, then may keep the conversation listening.
 */
package app.chat

import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.flow.first

suspend fun scanAndAsk(owner: ChatViewModel) {
    val ctx = owner.app
    val repository = owner.repository
    val dictation = owner.chatClient
    val settings = owner.speechRecognizer.settings.first()
    repository.sendDisplayText(StringResources.context(ctx).getString(R.string.chat_status_listening), "")
    val query = dictation.listenOnce(settings.speechLanguage)
    // With no query, a pending dictation error is shown once and cleared, otherwise a no-speech
    // notice is posted; the display is cleared and the owner goes idle.
    if (query == null) {
        val err = dictation.error.value
        if (err != null) { owner.errorFlow.value = err; dictation.error.value = null }
        else StringResources.emitString(ctx, R.string.errorNospeechheard, owner.noticeFlow)
        repository.clearDisplay()
        owner.setIdle()
        return
    }
    val vision = settings.autoPhotoOnQuestion && IntentMatcher.isVisionRequest(query)
    owner.ask(query, vision, query)
    // Keep listening unless the query parsed to one of these commands.
    if (IntentMatcher.parseCommand(query) !in
        setOf(ReplyToMessage, SaveReplay)
    ) {
        owner.continueConversation()
    }
}
