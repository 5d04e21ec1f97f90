/*
 * Closeable helper that names a database, toggles write-ahead logging and supplies a writable
 * SqliteDatabase.
 */
package app.database;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
  void setWriteAheadLoggingEnabled(boolean b);

  SqliteDatabase getWritableDatabase();

  String getDatabaseName();
}
