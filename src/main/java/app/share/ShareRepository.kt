package app.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.room.Room
import app.chat.Turn
import app.settings.HistoryTurn
import ca.weltatec.belvito.data.ConversationDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ConversationDao
import java.io.File

/** The saved conversation turns: written as the chat goes, read back to show and resume them. */
class ShareRepository(private val context: Context) {
    val db: ConversationDatabase = Room.databaseBuilder(context, ConversationDatabase::class.java, "conversations.db").build()
    val historyDao: ConversationDao = db.conversationDao()

    /** The turns of [threadMessages] (the chat's or saved ones) as text in the cache's exports folder, as a FileProvider uri. */
    suspend fun collectUri(threadMessages: List<Any?>): Uri = withContext(Dispatchers.IO) {
        val text = threadMessages.mapNotNull {
            when (it) { is Turn -> "${it.role}: ${it.text}"; is HistoryTurn -> "${it.role}: ${it.text}"; else -> null }
        }.joinToString("\n\n")
        val file = File(File(context.cacheDir, "exports").apply { mkdirs() }, "conversation-${System.currentTimeMillis()}.txt")
        file.writeText(text)
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
