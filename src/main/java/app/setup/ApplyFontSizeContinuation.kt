package app.setup

import app.belvito.bridge.AppViewModel

internal suspend fun applyFontSize(viewModel: AppViewModel, fontSize: Float) {
    // Kind 0 stores the size truncated to Int, so 1.7f becomes 1.
    viewModel.fontRepository.updateStyle(TextStyleUpdater(0, fontSize))
}
