/*
 * Declares, as a closeable interface, the database operations the app uses: running a SqliteQuery
 * to a Cursor, begin, mark-successful and end transaction control, statement compilation, raw and
 * argument-bound SQL, lock and state checks, and write-ahead-log checkpointing.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqliteDatabase extends Closeable {

  Cursor query(SqliteQuery query);

  void beginTransaction();

  void setTransactionSuccessful();

  void endTransaction();

  SupportSQLiteStatement compileStatement(String sql);

  boolean yieldIfContendedSafely();

  boolean isDbLockedByCurrentThread();

  int update(ContentValues values, Object[] nullParam);

  void flush();

  boolean isOpen();

  boolean inTransaction();

  void execSql(String sql);

  void beginTransactionNonExclusive();

  void execSqlWithArgs(Object[] bindArgs);

  void checkpointWal();
}
