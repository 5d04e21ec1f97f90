/*
 * Closeable target that receives positional SQL argument bindings and can clear them.
 */
package app.database;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
  void bindBlob(int index, byte[] blobId);

  /**
   * The value comes before the index here and in bindLong, unlike the other bind methods.
   */
  void bindDouble(double number, int index);

  void bindLong(long number, int index);

  void bindNull(int index);

  void bindString(int index, String value);

  void clearBindings();
}
