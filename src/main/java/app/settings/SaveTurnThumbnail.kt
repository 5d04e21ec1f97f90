package app.settings

import android.graphics.Bitmap
import app.share.ShareRepository
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope

class SaveTurnThumbnail(
    @JvmField val text: String,
    @JvmField val thumbnail: Bitmap?,
    @JvmField val repository: ShareRepository,
    @JvmField val conversationId: String,
    @JvmField val role: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is saved when text is blank, even if a thumbnail is present.
        if (!text.isBlank()) {
            // The photo is stored as a JPEG thumbnail next to the turn.
            val jpeg = thumbnail?.let { ByteArrayOutputStream().use { stream ->
                check(it.compress(Bitmap.CompressFormat.JPEG, 75, stream))
                stream.toByteArray()
            } }
            val dao = repository.historyDao
            // createdAt is taken when this coroutine body runs, not when the block was created.
            val turn = HistoryTurn(id = 0L, conversationId = conversationId, createdAt = System.currentTimeMillis(), role = role, text = text, thumbnail = jpeg)
            dao.insert(turn)
        }
    }
}
