package app.settings

import ca.weltatec.belvito.ai.ChatMessage
import ca.weltatec.belvito.ai.ContentBlock

/** Replays persisted turns as text-only [ChatMessage]s, pairing each assistant turn with the
 *  user turn before it. A user turn saved with a photo gets a "[photo attached]" marker in
 *  place of the image. Blank turns are skipped and the result is limited to 12 messages. */
object ConversationHistory {
    @JvmStatic
    fun toChatMessages(turns: List<HistoryTurn>): List<ChatMessage> {
        val messages = ArrayList<ChatMessage>()
        var last: HistoryTurn? = null
        for (turn in turns.sortedBy { it.id }) {
            val text = turn.text
            // The blank check comes before the role check, so a blank user turn leaves the
            // previous user turn in last.
            if (text.isBlank()) continue
            when (turn.role) {
                "user" -> last = turn
                "assistant" -> { last?.let { prev ->
                    val replay = if (prev.thumbnail != null) "[photo attached] ${prev.text}" else prev.text
                    messages.add(ChatMessage.user(replay, null))
                    messages.add(ChatMessage("assistant", listOf(ContentBlock.Text(turn.text))))
                }
                // Cleared after every assistant turn, so an assistant turn with no user turn
                // before it is dropped, and no user turn is paired twice.
                last = null }
            }
        }
        return messages.takeLast(12)
    }
}
