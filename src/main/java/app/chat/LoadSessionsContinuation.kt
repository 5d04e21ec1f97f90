/*
 * Waits for the given job, reads stored turns for the query, builds Turn items on the IO
 * dispatcher, then replaces the owner's session id, messages and conversation; failures post a
 * localized error and the owner is set idle either way.
 */
package app.chat

import app.locale2.LocaleHelper
import app.settings.ConversationHistory
import ca.weltatec.belvito.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun loadSessions(source: Job?, owner: ChatViewModel, query: String) {
    try {
        source?.join()
        val sessions = owner.settingsStore.historyDao.turns(query)
        val messages = withContext(Dispatchers.IO, BitmapDecodeCoroutine(sessions, owner, null) as suspend CoroutineScope.() -> List<Turn>)
        owner.sessionId = query
        owner.messagesFlow.value = messages
        owner.conversation.clear()
        owner.conversation.addAll(ConversationHistory.toChatMessages(sessions))
    } catch (t: Throwable) {
        // Cancellation is rethrown rather than shown as an error.
        if (t is CancellationException) throw t
        owner.errorFlow.value = LocaleHelper.localizeContext(owner.app).getString(R.string.error_resume_conversation)
    } finally {
        owner.setIdle()
    }
}
