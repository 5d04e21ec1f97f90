package app.setup

import app.belvito.bridge.AppViewModel
import app.settings.DeviceType2 as ItemSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Forwards a changed value to the view model; [kind] selects which update is launched. */
class ActionHandler(
    private val scope: CoroutineScope,
    private val viewModel: AppViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * A value that is null or of the wrong type throws before anything launches. Kinds 0 and else
     * expect a Float, kind 1 an ItemSelection, and kinds 2 to 4 a String.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fontSize = value as Float
                scope.launch { applyFontSize(viewModel, fontSize) }
            }
            1 -> {
                val p = value as ItemSelection
                scope.launch { applySelection(viewModel, p) }
            }
            2 -> {
                val v = value as String
                scope.launch { updatePrimaryValue(viewModel, v) }
            }
            3 -> {
                val uri = value as String
                scope.launch { updateUri(viewModel, uri) }
            }
            4 -> {
                val v = value as String
                scope.launch { updateSecondaryValue(viewModel, v) }
            }
            else -> {
                val newValue = value as Float
                // This branch goes through update (the stream bitrate). TextStyleUpdater kind 5 rounds
                // the value down to a multiple of 100.
                update(scope, viewModel, TextStyleUpdater(5, newValue))
            }
        }
    }
}

/** Where the app listens: on the phone or on the glasses (setup's device page). */
private suspend fun applySelection(viewModel: AppViewModel, engine: ItemSelection) =
    viewModel.settingsStore.update(StateCopyLambda(3, engine == ItemSelection.GLASSES))

/** The recording's quality, its save folder and its frame rate, as the recording controls set them. */
private suspend fun updatePrimaryValue(viewModel: AppViewModel, quality: String) = viewModel.setQuality(quality)

private suspend fun updateUri(viewModel: AppViewModel, folder: String) = viewModel.setOutputFolder(folder)

private suspend fun updateSecondaryValue(viewModel: AppViewModel, frameRate: String) = viewModel.setFrameRate(frameRate.toInt())
