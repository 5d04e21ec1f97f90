package storage

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.settings.HistoryTurn

/** Reads and writes conversation_turns, as Room's generated DAO would. */
class ConversationDao(@JvmField val db: RoomDatabase) {
    suspend fun insert(turn: HistoryTurn): Unit = performSuspending(db, false, true) { connection ->
        connection.prepare("INSERT OR ABORT INTO `conversation_turns` (`id`,`conversationId`,`createdAt`,`role`,`text`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?,?)").use {
            it.bindLong(1, turn.id)
            it.bindText(2, turn.conversationId)
            it.bindLong(3, turn.createdAt)
            it.bindText(4, turn.role)
            it.bindText(5, turn.text)
            val thumbnail = turn.thumbnail
            if (thumbnail == null) it.bindNull(6) else it.bindBlob(6, thumbnail)
            it.step()
        }
    }

    /** One conversation's turns, oldest first. */
    suspend fun turns(conversationId: String): List<HistoryTurn> =
        query("SELECT * FROM conversation_turns WHERE conversationId = ? ORDER BY id", conversationId)

    /** Turns whose text contains [text] (any case), newest first; empty text gives every turn. */
    suspend fun search(text: String): List<HistoryTurn> =
        query("SELECT * FROM conversation_turns WHERE instr(lower(text), lower(?)) > 0 ORDER BY id DESC", text)

    suspend fun deleteAll(): Unit = execute("DELETE FROM conversation_turns", null)

    suspend fun deleteBefore(createdAt: Long): Unit = execute("DELETE FROM conversation_turns WHERE createdAt < ?", createdAt)

    private suspend fun execute(sql: String, arg: Long?): Unit = performSuspending(db, false, true) { connection ->
        connection.prepare(sql).use {
            if (arg != null) it.bindLong(1, arg)
            it.step()
        }
    }

    private suspend fun query(sql: String, arg: String): List<HistoryTurn> = performSuspending(db, true, false) { connection ->
        connection.prepare(sql).use {
            it.bindText(1, arg)
            val turns = ArrayList<HistoryTurn>()
            while (it.step()) turns.add(read(it))
            turns
        }
    }

    private fun read(s: SQLiteStatement) = HistoryTurn(
        s.getLong(getColumnIndexOrThrow(s, "id")),
        s.getText(getColumnIndexOrThrow(s, "conversationId")),
        s.getLong(getColumnIndexOrThrow(s, "createdAt")),
        s.getText(getColumnIndexOrThrow(s, "role")),
        s.getText(getColumnIndexOrThrow(s, "text")),
        getColumnIndexOrThrow(s, "thumbnail").let { if (s.isNull(it)) null else s.getBlob(it) },
    )
}
