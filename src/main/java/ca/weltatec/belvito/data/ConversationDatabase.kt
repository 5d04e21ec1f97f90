package ca.weltatec.belvito.data

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import storage.ConversationDao

/** The saved chat turns (table conversation_turns, version 1); Room builds ConversationDatabase_Impl. */
abstract class ConversationDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    /** Lets the open delegate start change tracking on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
