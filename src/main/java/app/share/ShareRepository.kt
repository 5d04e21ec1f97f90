package app.share

import android.content.Context
import android.graphics.Bitmap
import androidx.room.Room
import app.settings.SaveTurnThumbnail
import ca.weltatec.belvito.data.ConversationDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ConversationDao

/** The saved conversation turns: written as the chat goes, read back to show and resume them. */
class ShareRepository(context: Context) {
    val db: ConversationDatabase = Room.databaseBuilder(context, ConversationDatabase::class.java, "conversations.db").build()
    val historyDao: ConversationDao = db.conversationDao()

    suspend fun addMessage(conversationId: String, role: String, text: String, thumbnail: Bitmap?) =
        withContext(Dispatchers.IO) { SaveTurnThumbnail(text, thumbnail, this@ShareRepository, conversationId, role)(this) }
}
