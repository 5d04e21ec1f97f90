/*
 * Turns a stream of AI response events into UI, diagnostics and speech updates for a single chat
 * turn. Each event goes through handleEvent. HTTP status and timing go to diagnosticsFlow. Text
 * deltas grow responseBuffer, rewrite the turn whose id is messageId, and feed finished sentences
 * to the speaker. Done adds up to five citations. responseBuffer holds the whole answer so far,
 * while the speaker's textBuffer holds only text not yet cut into sentences.
 */
package app.chat

import ai.anthropic.Delta
import ai.anthropic.Done
import ai.anthropic.HttpStatus
import ai.anthropic.StreamEvent
import ai.anthropic.WebSearchStarted
import app.locale2.LocaleHelper
import ca.weltatec.belvito.R
import android.os.SystemClock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * startElapsedMs is subtracted from SystemClock.elapsedRealtime, so it must come from that same
 * clock.
 */
class EventCollector(
    private val viewModel: ChatViewModel,
    private val prompt: String,
    private val responseBuffer: StringBuilder,
    private val messageId: Long,
    private val startElapsedMs: Long
) : FlowCollector<StreamEvent> {

    override suspend fun emit(value: StreamEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: StreamEvent) {
        when (event) {
            is HttpStatus -> {
                // A null summary stays null; otherwise only httpStatus changes.
                viewModel.diagnosticsFlow.update { it?.copy(httpStatus = event.status) }
            }
            is WebSearchStarted -> {
                val localizedContext = LocaleHelper.localizeContext(viewModel.app)
                viewModel.repository.sendDisplayText(localizedContext.getString(R.string.answer_thinking), prompt)
                // The placeholder replaces the turn's text only while it is blank; once deltas
                // have filled it, the turn is left as it is.
                updateMessages {
                    if (it.text.isBlank()) {
                        it.copy(text = localizedContext.getString(R.string.answer_thinking))
                    } else {
                        it
                    }
                }
            }
            is Delta -> {
                // State is written only when it differs, so later deltas don't rewrite SPEAKING.
                if (viewModel.state.value != ChatState.SPEAKING) {
                    viewModel.state.value = ChatState.SPEAKING
                }
                responseBuffer.append(event.text)
                // The elvis keeps the first value, so firstTokenMs is the delay to the first delta
                // only: a start at 1000 ms and a first delta at 1350 ms gives 350, and later
                // deltas keep 350. answerLength follows the whole buffer on every delta.
                viewModel.diagnosticsFlow.update { summary ->
                    summary?.copy(
                        firstTokenMs = summary.firstTokenMs ?: (SystemClock.elapsedRealtime() - startElapsedMs),
                        answerLength = responseBuffer.length,
                        ttsOutcome = "queued"
                    )
                }
                // Queue every complete sentence of the buffered text for speech
                val speaker = viewModel.chatClient.voiceStore
                // The speaker's lock is held for all the cutting, so textBuffer is seen only
                // between cuts.
                synchronized(speaker) {
                    speaker.queueWhenBusy = true
                    speaker.textBuffer.append(event.text)
                    // Cuts every finished sentence off the front of textBuffer. Each cut removes
                    // at least one character, so the loop ends.
                    while (true) {
                        val pending = speaker.textBuffer
                        val last = pending.length - 1
                        var index = 0
                        var end = -1
                        while (true) {
                            // The last character is never tested as a sentence end because its
                            // following character is needed, so a trailing "Done." waits in
                            // textBuffer for more text.
                            if (index >= last) {
                                end = -1
                                break
                            }
                            val ch = pending[index]
                            end = index + 1
                            val next = pending[end]
                            // A newline ends a sentence and is cut along with it, since end
                            // already points past it.
                            if (ch == '\n') {
                                break
                            }
                            // A sentence end is '.', '!' or '?' directly followed by whitespace;
                            // anything else moves one character on.
                            if ((ch != '.' && ch != '!' && ch != '?') || !next.isWhitespace()) {
                                index = end
                                continue
                            }
                            // A dot after a digit that is followed by another digit is not a sentence end
                            val prev = if (index > 0) pending[index - 1] else ' '
                            if (ch != '.' || !Character.isDigit(prev)) {
                                break
                            }
                            // index now points past the whitespace. In "1. 5" the dot at 1 jumps
                            // to 3, finds '5' and walks on, while in "1. Next" the dot ends the
                            // sentence.
                            index += 2
                            if (index >= pending.length || !Character.isDigit(pending[index])) {
                                break
                            }
                            index = end
                        }
                        if (end < 0) {
                            break
                        }
                        // Example: "Hi. There" cuts at end 3, speaks "Hi." and leaves " There".
                        // Trim drops the whitespace that earlier cuts leave at the front.
                        val sentence = speaker.textBuffer.substring(0, end).trim()
                        speaker.textBuffer.delete(0, end)
                        if (sentence.isNotEmpty()) {
                            speaker.enqueueSentence(sentence, true)
                        }
                    }
                }
                // The turn shows the full answer so far, not just the part cut into sentences.
                updateMessages { it.copy(text = responseBuffer.toString()) }
            }
            is Done -> {
                // Without citations the turn keeps the text from the last delta. With them, only
                // the first five are formatted, one per line, and added after the full answer.
                if (event.citations.isNotEmpty()) {
                    val localizedContext = LocaleHelper.localizeContext(viewModel.app)
                    val citationsText = event.citations.take(5)
                        .joinToString("\n", transform = { viewModel.formatCitation(it) })

                    val citationAppendix = localizedContext.getString(R.string.answer_citations, citationsText)
                    updateMessages { it.copy(text = responseBuffer.toString() + citationAppendix) }
                }
            }
        }
    }

    /**
     * Only the turn whose id equals messageId changes; if none matches, the list is rebuilt
     * unchanged.
     */
    private fun updateMessages(transform: (Turn) -> Turn) {
        viewModel.messagesFlow.update {
            it.map { m -> if (m.id == messageId) transform(m) else m }
        }
    }
}
