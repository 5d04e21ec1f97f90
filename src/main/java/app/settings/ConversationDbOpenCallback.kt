/*
 * Defines version 1 of the Room schema, which has a single `conversation_turns` table with an
 * index on `conversationId`. Room calls `createAllTables` to build the table, the index and the
 * identity row on a new database. It calls `onPreMigrate` before migrations, `onOpen` after the
 * database is opened, and `onValidateSchema` to compare the expected `TableInfo` with the live
 * table. `onValidateSchema` describes the same columns and index that `createAllTables` creates,
 * so the two must be edited together.
 */
package app.settings

import ca.weltatec.belvito.data.ConversationDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Version 1. The first hash matches the identity_hash that createAllTables() writes into room_master_table, so a
 * schema change must update both.
 */
class ConversationDbOpenCallback(@JvmField val database: ConversationDatabase_Impl) :
    RoomOpenDelegate(1, "411cf41fbe15cd771acb612b515a6579",
        "2ac91e82be681b6d08f39cae4df2805d") {
    /**
     * Each statement uses `IF NOT EXISTS` or `OR REPLACE`, so running it again on an existing
     * database does not fail.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // Column names, types and `NOT NULL` flags here must match the `TableInfo.Column` entries
        // in `onValidateSchema`, or validation fails on open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `conversation_turns`"
                + " (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversationId`"
                + " TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `role` TEXT NOT NULL, `text`"
                + " TEXT NOT NULL, `thumbnail` BLOB)")
        // The index name and its single column must equal the `TableInfo.Index` built in
        // `onValidateSchema`.
        connection.execSQL("CREATE INDEX IF NOT EXISTS"
                + " `index_conversation_turns_conversationId` ON `conversation_turns`"
                + " (`conversationId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY"
                + " KEY,identity_hash TEXT)")
        // The fixed id 42 keeps exactly one row, and `OR REPLACE` overwrites its hash when this
        // runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table"
                + " (id,identity_hash) VALUES(42, '411cf41fbe15cd771acb612b515a6579')")
    }

    /**
     * Only `conversation_turns` is dropped, and SQLite drops its index with it;
     * `room_master_table` is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `conversation_turns`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Passes the opened connection to `database` so its invalidation tracker is set up on that
        // connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's FTS sync triggers are dropped before any migration step runs.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Returns ValidationResult(false, message) with the expected and found descriptions if the live table
     * differs in columns or index. Otherwise returns ValidationResult(true, null).
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsConversationTurns: MutableMap<String, TableInfo.Column> =
            LinkedHashMap()
        // The arguments are name, type, `notNull`, primary key position, default value and
        // `createdFrom`; only `id` has position 1, and the others use 0.
        _columnsConversationTurns.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            1))
        _columnsConversationTurns.put("conversationId", TableInfo.Column("conversationId",
            "TEXT", true, 0, null, 1))
        _columnsConversationTurns.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, 1))
        _columnsConversationTurns.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            1))
        _columnsConversationTurns.put("text", TableInfo.Column("text", "TEXT", true, 0, null,
            1))
        // thumbnail is the only nullable column (false), matching the BLOB declared without NOT
        // NULL in createAllTables().
        _columnsConversationTurns.put("thumbnail", TableInfo.Column("thumbnail", "BLOB", false, 0,
            null, 1))
        // The set stays empty because the table declares no foreign keys, so any foreign key on
        // the live table fails the comparison.
        val _foreignKeysConversationTurns: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
        val _indicesConversationTurns: MutableSet<TableInfo.Index> = LinkedHashSet()
        // The index is non-unique, with `ASC` order, matching a `CREATE INDEX` that has no
        // `UNIQUE` and no order.
        _indicesConversationTurns.add(TableInfo.Index("index_conversation_turns_conversationId",
            false, listOf("conversationId"), listOf("ASC")))
        val _infoConversationTurns: TableInfo =
            TableInfo("conversation_turns", _columnsConversationTurns, _foreignKeysConversationTurns,
                _indicesConversationTurns)
        val _existingConversationTurns: TableInfo =
            TableInfo.read(connection, "conversation_turns")
        // `TableInfo` equality compares the table name, columns, foreign keys and indices.
        if (!_infoConversationTurns.equals(_existingConversationTurns)) {
            return ValidationResult(false, ("conversation_turns(ca.weltatec.belvito.data.HistoryTurn).\n"
                    + " Expected:\n" + _infoConversationTurns + "\n" + " Found:\n"
                    + _existingConversationTurns))
        }
        return ValidationResult(true, null)
    }
}
