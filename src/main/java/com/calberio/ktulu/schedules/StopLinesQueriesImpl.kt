/*
 * Stores which lines serve which stop in stopLines. Every write notifies only the listeners of
 * selectLinesWithStopPointId, the one query here.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.StopLinesQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class StopLinesQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), StopLinesQueries {
  internal val selectLinesWithStopPointId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns one line id for each stopLines row with this stop id, in no set order since the SQL
   * has no ORDER BY.
   */
  override fun selectLinesWithStopPointId(stop_id: String): Query<String> = ArgQuery(3001,
      selectLinesWithStopPointId, driver, "SELECT line_id FROM stopLines WHERE stop_id = ?", 1,
      { bindString(1, stop_id) }) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * A pair that clashes on a unique key replaces the existing row rather than being duplicated or
   * rejected.
   */
  override fun insert(stop_id: String, line_id: String) {
    driver.execute(3002, "INSERT OR REPLACE INTO stopLines(stop_id, line_id) VALUES (?, ?)", 2) {
      bindString(1, stop_id)
      bindString(2, line_id)
    }
    notifyQueries(3002, { database.stopLinesQueries.selectLinesWithStopPointId })
  }

  override fun delete(stop_id: String) {
    driver.execute(3003, "DELETE FROM stopLines WHERE stop_id = ?", 1) {
      bindString(1, stop_id)
    }
    notifyQueries(3003, { database.stopLinesQueries.selectLinesWithStopPointId })
  }

  /**
   * Removes a single stop and line pair, whereas delete removes every pair of the stop.
   */
  override fun deleteWithLine(stop_id: String, line_id: String) {
    driver.execute(3004, "DELETE FROM stopLines WHERE stop_id = ? AND line_id = ?", 2) {
      bindString(1, stop_id)
      bindString(2, line_id)
    }
    notifyQueries(3004, { database.stopLinesQueries.selectLinesWithStopPointId })
  }
}
