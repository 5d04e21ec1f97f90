package app.settings

import ca.weltatec.belvito.data.ConversationDatabase_Impl
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import invalidation.A_2

/**
 * Version 1. The first hash matches the identity_hash that a() writes into room_master_table, so a
 * schema change must update both.
 */
class ConversationDbOpenCallback(@JvmField val database: ConversationDatabase_Impl) :
    Q1.f_2(1, "411cf41fbe15cd771acb612b515a6579",
        "2a4248086647f9c7a1f5dc9b91a36afd") {
    /**
     * Every statement uses IF NOT EXISTS or OR REPLACE, so running this on an existing database
     * fails nothing and keeps existing rows.
     */
    override fun a(connection: u2.a_2) {
        G8.b_2.t(connection, "CREATE TABLE IF NOT EXISTS `conversation_turns`"
                + " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId`"
                + " TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `role` TEXT NOT NULL, `text`"
                + " TEXT NOT NULL, `thumbnail` BLOB)")
        G8.b_2.t(connection, "CREATE INDEX IF NOT EXISTS"
                + " `index_conversation_turns_conversationId` ON `conversation_turns`"
                + " (`conversationId`)")
        G8.b_2.t(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY"
                + " KEY,identity_hash TEXT)")
        // The fixed id 42 with OR REPLACE keeps a single row holding the current hash.
        G8.b_2.t(connection, "INSERT OR REPLACE INTO room_master_table"
                + " (id,identity_hash) VALUES(42, '411cf41fbe15cd771acb612b515a6579')")
    }

    /**
     * Drops the only table, so every stored turn is lost.
     */
    override fun b(connection: u2.a_2) {
        G8.b_2.t(connection, "DROP TABLE IF EXISTS `conversation_turns`")
    }

    override fun c(connection: u2.a_2) {
    }

    override fun d(connection: u2.a_2) {
        database.r(connection)
    }

    override fun e(connection: u2.a_2) {
    }

    override fun f(connection: u2.a_2) {
        r4.a_2.p(connection)
    }

    /**
     * Returns A_2(false, message) with the expected and found descriptions if the live table
     * differs in columns or index. Otherwise returns A_2(true, null).
     */
    override fun g(connection: u2.a_2): A_2 {
        val _columnsConversationTurns: MutableMap<String, p2.j> =
            LinkedHashMap()
        // id is the only column with primary-key position 1. All others use 0.
        _columnsConversationTurns.put("id", p2.j("id", "INTEGER", true, 1, null,
            1))
        _columnsConversationTurns.put("conversationId", p2.j("conversationId",
            "TEXT", true, 0, null, 1))
        _columnsConversationTurns.put("createdAt", p2.j("createdAt", "INTEGER", true,
            0, null, 1))
        _columnsConversationTurns.put("role", p2.j("role", "TEXT", true, 0, null,
            1))
        _columnsConversationTurns.put("text", p2.j("text", "TEXT", true, 0, null,
            1))
        // thumbnail is the only nullable column (false), matching the BLOB declared without NOT
        // NULL in a().
        _columnsConversationTurns.put("thumbnail", p2.j("thumbnail", "BLOB", false, 0,
            null, 1))
        val _foreignKeysConversationTurns: MutableSet<Any?> = LinkedHashSet()
        val _indicesConversationTurns: MutableSet<p2.l_2> = LinkedHashSet()
        _indicesConversationTurns.add(p2.l_2("index_conversation_turns_conversationId",
            false, L3.a_2.d0("conversationId"), L3.a_2.d0("ASC")))
        val _infoConversationTurns: p2.m_2 =
            p2.m_2("conversation_turns", _columnsConversationTurns, _foreignKeysConversationTurns,
                _indicesConversationTurns)
        val _existingConversationTurns: p2.m_2 =
            C7.k_2.E(connection, "conversation_turns")
        if (!_infoConversationTurns.equals(_existingConversationTurns)) {
            return A_2(false, ("conversation_turns(ca.weltatec.belvito.data.HistoryTurn).\n"
                    + " Expected:\n" + _infoConversationTurns + "\n" + " Found:\n"
                    + _existingConversationTurns))
        }
        return A_2(true, null)
    }
}
