/*
 * Supplies the concrete conversation database. It lazily builds one shared ConversationDao, which
 * every conversationDao call returns. Opening is handed to ConversationDbOpenCallback. The single
 * conversation_turns table is the one the invalidation tracker watches and the one clearAllTables
 * empties. No auto-migrations or migration specs are declared.
 */
package ca.weltatec.belvito.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.settings.ConversationDbOpenCallback
import kotlin.reflect.KClass
import storage.ConversationDao

class ConversationDatabase_Impl : ConversationDatabase() {
    /**
     * The DAO is built on the first conversationDao call, not at construction, and is reused after
     * that.
     */
    private val daoLazy: Lazy<ConversationDao> = lazy { ConversationDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        ConversationDbOpenCallback(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty, so no shadow tables or views are mapped onto conversation_turns.
        val shadowTables = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this,
            shadowTables,
            viewTables,
            "conversation_turns"
        )
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[ConversationDao::class] = emptyList()
        return map
    }

    override fun clearAllTables() {
        performClear(false, "conversation_turns")
    }

    override fun conversationDao(): ConversationDao {
        return this.daoLazy.value
    }
}
