/*
 * Keeps a history of searched stop areas in search_history_stop_areas, with a newest-first
 * listing, an insert and a delete by stop_area_id. Both writes notify the Query objects tracked in
 * the shared selectAll list so that any live listing reloads.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SearchHistoryStopAreasQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SearchHistoryStopAreasQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SearchHistoryStopAreasQueries {
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Only stop_area_id and name are forced non-null; city and inserted_at are read without !!, so a
   * null inserted_at reaches the mapper as null.
   */
  public override fun <T : Any> selectAll(mapper: (
    stop_area_id: String,
    name: String,
    city: String?,
    inserted_at: Long?
  ) -> T): Query<T> = Query(1671833583, selectAll, driver, "SearchHistoryStopAreas.sq", "selectAll",
      "SELECT stop_area_id, name, city, inserted_at\nFROM search_history_stop_areas\nORDER BY inserted_at DESC")
      { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)
    )
  }

  public override fun insert(
    stop_area_id: String,
    name: String,
    city: String?,
    inserted_at: Long
  ): Unit {
    // inserted_at is a non-null Long here, though the listing reads it as nullable; city may be
    // bound as null.
    driver.execute(-553800177,
        """
        |INSERT INTO search_history_stop_areas(stop_area_id, name, city, inserted_at)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindString(1, stop_area_id)
          bindString(2, name)
          bindString(3, city)
          bindLong(4, inserted_at)
        }
    notifyQueries(-553800177, { database.searchHistoryStopAreasQueries.selectAll })
  }

  /**
   * Removes every row with a matching stop_area_id; if none match, the table is unchanged but
   * listeners are still notified.
   */
  public override fun delete(stop_area_id: String): Unit {
    driver.execute(-705466111,
        """
        |DELETE FROM search_history_stop_areas
        |WHERE stop_area_id = ?
        """.trimMargin(), 1) {
          bindString(1, stop_area_id)
        }
    notifyQueries(-705466111, { database.searchHistoryStopAreasQueries.selectAll })
  }
}
