/*
 * Posts ActionEvent.ClearPreview through container.fonts to clear the preview.
 */
package app.setup

import app.belvito.bridge.AppViewModel

internal suspend fun resetStatus(container: AppViewModel) {
    container.fonts.post(ActionEvent.ClearPreview)
}
