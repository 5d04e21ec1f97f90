/*
 * Feeds one source into the controller's requests: mode 0 passes the phone's ItemList events
 * straight through, and any other mode turns glasses TranscriptionResults into Partial or Final
 * items.
 */
package app.speech

import com.meta.wearable.dat.speech.types.TranscriptionResult
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechFlowCollector(
    val controller: SpeechController2,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.mode == 0) {
            handleEvent(value as ItemList)
        } else {
            handleResult(value as TranscriptionResult)
        }
    }

    suspend fun handleResult(result: TranscriptionResult) {
        // Blank results are dropped; a non-final one becomes Partial, and a final one becomes
        // Final and ends listening unless hands-free is on.
        if (result.text.isBlank()) {
            return
        }
        if (!result.isFinal) {
            controller.requests.emit(Partial(result.text))
            return
        }
        controller.requests.emit(Final(result.text))
        if (!controller.handsFree) {
            controller.stop()
        }
    }

    suspend fun handleEvent(event: ItemList) {
        // Idle and finished events end the current listening session.
        val finished = event == IdleEvent || event is FinishedEvent
        // Cleared before emitting, so a start prompted by this event is not rejected by the active
        // check.
        if (finished) {
            controller.active = false
        }
        controller.requests.emit(event)
        if (finished) {
            // Cancels the collector running this very code, so nothing after the finishing event
            // is collected.
            controller.listeningState.value = false
            controller.collectJob?.cancel(null)
            controller.collectJob = null
        }
    }
}
