/*
 * Keeps analytics events in one SQLite table so callers can read pending rows, mark them as
 * uploaded and then purge them. Each of the four data methods runs its work through
 * withTransaction. That helper commits only when the block returns normally and turns the caught
 * database errors into null. Each caller then maps null to its own fallback: -1, an empty list or
 * false. The intended cycle is storeEvents, then getPendingEvents, then markEventsAsUploaded with
 * those entries, and finally deleteUploadedEvents.
 */
package com.meta.wearable.dat.core.internal.analytics

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteFullException
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.provider.BaseColumns
import logging.Logger2
import org.json.JSONArray

@TargetApi(Build.VERSION_CODES.Q)
class AnalyticsDatabaseImpl(context: Context, name: String = DATABASE_NAME) :
    SQLiteOpenHelper(context, name, null, DATABASE_VERSION), AnalyticsDatabase {

  companion object {
    const val DATABASE_NAME = "dat.db"
    const val DATABASE_VERSION = 1

    private const val TAG = "AnalyticsDatabase"

    /**
     * The uploaded column defaults to 0, so inserted rows start as pending. AUTOINCREMENT ids grow
     * with each insert and fix the order that getPendingEvents reads in.
     */
    internal val SQL_CREATE_EVENTS =
        """
      CREATE TABLE `${EventEntry.TABLE_NAME}` (
          ${BaseColumns._ID} INTEGER PRIMARY KEY AUTOINCREMENT,
          ${EventEntry.COLUMN_EVENT_NAME} TEXT NOT NULL,
          ${EventEntry.COLUMN_EVENT_DATA} TEXT NOT NULL,
          ${EventEntry.COLUMN_UPLOADED} INTEGER DEFAULT 0
      )
      """
    internal val SQL_DROP_EVENTS = "DROP TABLE IF EXISTS `${EventEntry.TABLE_NAME}`"

  }

  object EventEntry : BaseColumns {
    const val TABLE_NAME = "events"
    const val COLUMN_EVENT_NAME = "event_name"
    const val COLUMN_EVENT_DATA = "event_data"
    const val COLUMN_UPLOADED = "uploaded"
  }

  override fun onCreate(db: SQLiteDatabase) {
    db.execSQL(SQL_CREATE_EVENTS)
    Logger2.debug(TAG, "Database created")
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    migrateDatabase(db, oldVersion, newVersion)
  }

  override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    migrateDatabase(db, oldVersion, newVersion)
  }

  /**
   * Upgrade and downgrade both drop the table and rebuild it empty, so a version change in either
   * direction discards every stored event.
   */
  private fun migrateDatabase(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    db.execSQL(SQL_DROP_EVENTS)
    onCreate(db)
    Logger2.debug(TAG, "Database migrated from version $oldVersion to $newVersion")
  }

  /**
   * Synchronized on this helper, so only one of these transactions runs at a time. If the block
   * throws, setTransactionSuccessful is skipped and endTransaction rolls back. Full-disk,
   * constraint, lock and illegal-state errors yield null, and any other exception propagates to
   * the caller after the rollback.
   */
  @Synchronized
  @SuppressLint("AutoCloseableUse")
  private fun <T> withTransaction(block: (db: SQLiteDatabase) -> T): T? =
      try {
        // The database is opened before the inner try, so if opening fails no transaction has
        // begun and endTransaction is not reached.
        val db = writableDatabase
        db.beginTransaction()
        try {
          val out = block(db)
          db.setTransactionSuccessful()
          out
        } catch (e: SQLiteFullException) {
          Logger2.error(TAG, "Database transaction failed, disk is full. ${e.message}", e)
          null
        } catch (e: SQLiteConstraintException) {
          Logger2.error(
              TAG,
              "Database transaction failed. Attempt to write a value that doesn't satisfy " +
                  "constraints. ${e.message}",
              e,
          )
          null
        } finally {
          db.endTransaction()
        }
      } catch (e: IllegalStateException) {
        Logger2.error(TAG, "Database transaction failed. ${e.message}", e)
        null
      } catch (e: SQLiteDatabaseLockedException) {
        Logger2.error(TAG, "Database transaction failed. Database is locked. ${e.message}", e)
        null
      }

  @SuppressLint("AutoCloseableUse")
  override fun storeEvents(events: JSONArray): Long {
    // Each array element must hold string values under the event_name and event_data keys. A
    // missing key throws JSONException from getString, which withTransaction does not catch. All
    // rows are built before any insert runs.
    return withTransaction { db ->
      val count = events.length()
      val rows = mutableListOf<ContentValues>()
      for (i in 0 until count) {
        val obj = events.getJSONObject(i)
        val values =
            ContentValues().apply {
              put(EventEntry.COLUMN_EVENT_NAME, obj.getString(EventEntry.COLUMN_EVENT_NAME))
              put(EventEntry.COLUMN_EVENT_DATA, obj.getString(EventEntry.COLUMN_EVENT_DATA))
            }
        rows += values
      }
      // insert all rows
      rows.forEach { db.insertWithOnConflict(EventEntry.TABLE_NAME, null, it, SQLiteDatabase.CONFLICT_REPLACE) }
      rows.size.toLong()
    }
        ?: run {
          Logger2.warn(TAG, "Failed to store events")
          -1L
        }
  }

  @SuppressLint("AutoCloseableUse")
  override fun getPendingEvents(limit: Int): List<AnalyticsEventEntry> {
    return withTransaction { db ->
          val projection =
              arrayOf(
                  BaseColumns._ID,
                  EventEntry.COLUMN_EVENT_NAME,
                  EventEntry.COLUMN_EVENT_DATA,
                  EventEntry.COLUMN_UPLOADED,
              )
          // Reads the oldest pending rows first: it filters on uploaded = 0, sorts by ascending id
          // and caps the result at limit. For example, with limit 2 and pending ids 5, 7 and 9, it
          // returns 5 and 7.
          db.query(
              EventEntry.TABLE_NAME,
              projection,
              "${EventEntry.COLUMN_UPLOADED} = 0",
              null,
              null,
              null,
              "${BaseColumns._ID} ASC",
              limit.toString(),
          )
              .use { cursor ->
                val result = mutableListOf<AnalyticsEventEntry>()
                // Column indices come from the projection above, so all four are present in the
                // cursor.
                val idIdx = cursor.getColumnIndex(BaseColumns._ID)
                val nameIdx = cursor.getColumnIndex(EventEntry.COLUMN_EVENT_NAME)
                val dataIdx = cursor.getColumnIndex(EventEntry.COLUMN_EVENT_DATA)
                val uploadedIdx = cursor.getColumnIndex(EventEntry.COLUMN_UPLOADED)
                while (cursor.moveToNext()) {
                  val id = cursor.getLong(idIdx)
                  val name = cursor.getString(nameIdx)
                  val data = cursor.getString(dataIdx)
                  val uploaded = cursor.getLong(uploadedIdx)
                  result +=
                      AnalyticsEventEntry(
                          _id = id,
                          eventName = name,
                          eventData = data,
                          uploaded = uploaded,
                      )
                }
                result
              }
        }
        ?: run {
          Logger2.warn(TAG, "Failed to get pending events")
          emptyList()
        }
  }

  @SuppressLint("AutoCloseableUse")
  override fun markEventsAsUploaded(events: List<AnalyticsEventEntry>): Boolean {
    val result =
        withTransaction { db ->
          val updateValues =
              ContentValues().apply { put(EventEntry.COLUMN_UPLOADED, 1) }
          // The ids are written straight into the IN list, so entries 4 and 9 give "_id IN (4,9)".
          val idsPlaceholders = events.joinToString(",") { it._id.toString() }
          db.update(
              EventEntry.TABLE_NAME,
              updateValues,
              "${BaseColumns._ID} IN ($idsPlaceholders)",
              null,
          )
        }
    // The result is the number of updated rows, so true is returned even when zero rows matched.
    // Only a caught failure gives false.
    if (result == null) {
      Logger2.warn(TAG, "Failed to mark events $events as uploaded")
      return false
    }
    return true
  }

  @SuppressLint("AutoCloseableUse")
  override fun deleteUploadedEvents(): Boolean {
    val result =
        withTransaction { db -> db.delete(EventEntry.TABLE_NAME, "${EventEntry.COLUMN_UPLOADED} = 1", null) }
    if (result == null) {
      Logger2.warn(TAG, "Failed to delete uploaded events")
      return false
    }
    return true
  }
}
