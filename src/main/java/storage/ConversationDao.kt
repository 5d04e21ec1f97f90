package storage

import ai.anthropic.JsonPartWriter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.settings.HistoryTurn
import app.ui.content.BoxLambda

/** Reads and writes conversation_turns, as Room's generated DAO would. */
class ConversationDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(turn: HistoryTurn) {
        performSuspending(db, false, true, BoxLambda(22, this, turn))
    }

    /** One conversation's turns, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun turns(conversationId: String): List<HistoryTurn> =
        performSuspending(db, true, false, JsonPartWriter(conversationId, 5)) as List<HistoryTurn>

    /** Turns whose text contains [text] (any case), newest first; empty text gives every turn. */
    @Suppress("UNCHECKED_CAST")
    suspend fun search(text: String): List<HistoryTurn> =
        performSuspending(db, true, false, JsonPartWriter(text, 6)) as List<HistoryTurn>

    suspend fun deleteAll(): Unit = execute("DELETE FROM conversation_turns", null)

    suspend fun deleteBefore(createdAt: Long): Unit = execute("DELETE FROM conversation_turns WHERE createdAt < ?", createdAt)

    private suspend fun execute(sql: String, arg: Long?): Unit = performSuspending(db, false, true) { connection ->
        connection.prepare(sql).use {
            if (arg != null) it.bindLong(1, arg)
            it.step()
        }
    }
}
