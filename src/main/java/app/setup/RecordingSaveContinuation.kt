/*
 * Saves a recording through the view model's recorder, packaged as a suspend block that ignores
 * its CoroutineScope argument.
 */
package app.setup

import ca.weltatec.belvito.features.record.Recording
import kotlinx.coroutines.CoroutineScope
import app.belvito.bridge.AppViewModel

class RecordingSaveContinuation(
    @JvmField val viewModel: AppViewModel,
    @JvmField val recording: Recording,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.recorder.saveVideo(recording)
    }
}
