package app.database;

public interface SqliteOpenHelperFactory {
  /**
   * Each helper is Closeable, so the caller owns it and closes it.
   */
  SqliteOpenHelper create(DatabaseConfiguration configuration);
}
