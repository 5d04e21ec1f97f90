package ca.weltatec.belvito.data

import dbopen.OpenDelegate
import invalidation.InvalidationTracker
import kotlin.reflect.KClass
import storage.ConversationDao
import storage.ConversationDatabaseOpenDelegate

class ConversationDatabase_Impl : ConversationDatabase() {
    /**
     * Built on first use and reused, so every conversationDao() call returns the same
     * ConversationDao.
     */
    private val daoLazy: Lazy<ConversationDao> = lazy { ConversationDao(this) }

    override fun createOpenHelper(): OpenDelegate =
        ConversationDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Only "conversation_turns" is tracked, and no shadow or view tables map onto it.
        return InvalidationTracker(
            this,
            shadowTables,
            viewTables,
            "conversation_turns"
        )
    }

    override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
        return LinkedHashSet()
    }

    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return ArrayList()
    }

    /**
     * ConversationDao is registered with no dependencies.
     */
    override fun getDaoDependencies(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        map[ConversationDao::class] = emptyList()
        return map
    }

    override fun conversationDao(): ConversationDao {
        return this.daoLazy.value
    }
}
