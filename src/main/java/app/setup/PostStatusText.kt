/*
 * Posts the text to container.fonts as a StatusUpdate with a fixed 16.
 */
package app.setup

import app.belvito.bridge.AppViewModel
import app.belvito.status.StatusUpdate

internal suspend fun postStatusText(container: AppViewModel, text: String) {
    container.fonts.post(StatusUpdate(text, 16))
}
