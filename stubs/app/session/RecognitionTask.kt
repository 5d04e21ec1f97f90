// Stand-in for one run of the on-device wake-phrase spotter, a native keyword-spotting engine
// (64-bit Arm only) that no served package provides. It reports at once that the engine can't
// run; the app then listens for the wake phrase with the phone's speech recognizer, as it does
// whenever the spotter fails.
package app.session

internal class RecognitionTask(
    private val recognizer: PhraseRecognizer,
    private val generation: Long,
    private val phrase: String,
    private val hint: String?,
    private val onStarted: (Any?) -> Unit,
    private val onResult: (Any?) -> Unit,
    private val onError: (Any?) -> Unit,
) {
    operator fun invoke() {
        if (recognizer.isCurrent(generation)) {
            onError("on-device wake spotter unavailable")
        }
    }
}
