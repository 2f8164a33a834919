/*
 * Persists a history of searched lines in the search_history_lines table through a SqlDriver,
 * offering a newest-first listing plus insert and delete. Queries built by selectAll are tracked
 * in the selectAll list, and each write then calls notifyQueries with that list, read through the
 * shared SchedulesDBImpl, so live listings re-run after a change.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SearchHistoryLinesQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SearchHistoryLinesQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SearchHistoryLinesQueries {
  /**
   * Tracks the Query objects built by selectAll so that insert and delete can tell their listeners
   * to re-run.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Rows come back newest first; cursor indexes are 0-based in SELECT order, and the !! calls
   * assume that only image_name and commercial_mode_id may be null.
   */
  public override fun <T : Any> selectAll(mapper: (
    line_id: String,
    name: String,
    number: String,
    mode: String,
    image_name: String?,
    commercial_mode_id: String?,
    inserted_at: Long
  ) -> T): Query<T> = Query(-1347723916, selectAll, driver, "SearchHistoryLines.sq", "selectAll",
      "SELECT line_id, name, number, mode, image_name, commercial_mode_id, inserted_at\nFROM search_history_lines\nORDER BY inserted_at DESC") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getLong(6)!!
    )
  }

  public override fun insert(
    line_id: String,
    name: String,
    number: String,
    mode: String,
    image_name: String?,
    commercial_mode_id: String?,
    inserted_at: Long
  ): Unit {
    driver.execute(-1984500054,
        """
        |INSERT INTO search_history_lines(line_id, name, number, mode, image_name, commercial_mode_id, inserted_at)
        |VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          // Bind positions are 1-based, unlike the cursor reads, so position 1 takes line_id.
          bindString(1, line_id)
          bindString(2, name)
          bindString(3, number)
          bindString(4, mode)
          bindString(5, image_name)
          bindString(6, commercial_mode_id)
          bindLong(7, inserted_at)
        }
    notifyQueries(-1984500054, { database.searchHistoryLinesQueries.selectAll })
  }

  public override fun delete(line_id: String): Unit {
    driver.execute(-2136165988,
        """
        |DELETE FROM search_history_lines
        |WHERE line_id = ?
        """.trimMargin(), 1) {
          bindString(1, line_id)
        }
    notifyQueries(-2136165988, { database.searchHistoryLinesQueries.selectAll })
  }
}
