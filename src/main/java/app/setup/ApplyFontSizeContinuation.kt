package app.setup

import app.belvito.bridge.AppViewModel

internal suspend fun applyFontSize(viewModel: AppViewModel, fontSize: Float) {
    // Kind 0 stores the live look interval truncated to Int, so 1.7f becomes 1.
    viewModel.settingsStore.update(TextStyleUpdater(0, fontSize))
}
