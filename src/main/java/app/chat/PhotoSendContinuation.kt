/*
 * Runs SaveTurnThumbnail with the caption, photo, store, file name and MIME type on the IO
 * dispatcher; an exception there becomes a localized notice on the owner's notice flow instead of
 * propagating.
 */
package app.chat

import android.graphics.Bitmap
import app.settings.SaveTurnThumbnail
import app.ui.content.StringResources
import ca.weltatec.belvito.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendPhoto(owner: ChatViewModel, fileName: String, mimeType: String, caption: String, photo: Bitmap?) {
    try {
        withContext(Dispatchers.IO, SaveTurnThumbnail(caption, photo, owner.settingsStore, fileName, mimeType))
    } catch (e: Exception) {
        StringResources.emitString(owner.app, R.string.error_send_photo, owner.noticeFlow)
    }
}
