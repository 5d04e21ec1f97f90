package invalidation;

/**
 * Single-method source of the SupportSQLiteOpenHelper database handle.
 */
public interface DatabaseProvider {
    androidx.sqlite.db.SupportSQLiteOpenHelper getDatabase();
}
