/*
 * Builds a SqliteOpenHelper from an androidx SupportSQLiteOpenHelper configuration.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface SqliteOpenHelperFactory {
  SqliteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration);
}
