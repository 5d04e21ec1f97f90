/*
 * Pairs SQL text with a callback that binds its arguments onto a SqliteProgram.
 */
package app.database;

public interface SqliteQuery {
  public abstract String getSql();

  void bindTo(SqliteProgram query);
}
