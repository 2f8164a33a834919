/*
 * Reads and writes stop points in stopPoint. Writes notify this class's three listener lists and
 * also the two stopAreaOrdering queries that join or filter on stopPoint. Those two lists are
 * reached through database, so both classes share them.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.StopPoint
import com.calberio.ktulu.StopQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class StopQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), StopQueries {
  internal val count: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByStopArea: MutableList<Query<*>> = copyOnWriteList()

  /** A stop point change also changes the joins of stopAreaOrdering. */
  private fun all(): List<Query<*>> = count + selectById + selectByStopArea +
      database.stopAreaOrderingQueries.selectStopAreasAndPointsInOrder +
      database.stopAreaOrderingQueries.selectAllPointsRelatedToStopPoint

  /**
   * A stop point inserted again with a clashing key is overwritten, name and stop_area_id
   * included.
   */
  override fun insert(id: String, name: String, stop_area_id: String) {
    driver.execute(2001, "INSERT OR REPLACE INTO stopPoint(id, name, stop_area_id) VALUES (?, ?, ?)", 3) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, stop_area_id)
    }
    notifyQueries(2001, { database.stopQueries.all() })
  }

  override fun count(): Query<Long> = Query(2002, count, driver, "Stop.sq", "count",
      "SELECT COUNT(*) FROM stopPoint") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns are read by position and all three are required, so a NULL in any of them throws
   * through !!.
   */
  override fun selectById(id: String): Query<StopPoint> = ArgQuery(2003, selectById, driver,
      "SELECT id, name, stop_area_id FROM stopPoint WHERE id = ?", 1, { bindString(1, id) }) { cursor ->
    StopPoint(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
  }

  /**
   * The stop area id is bound again on every run, so a re-run after a notification reads the
   * area's current points.
   */
  override fun selectByStopArea(stopAreaId: String): Query<StopPoint> = ArgQuery(2004, selectByStopArea, driver,
      "SELECT id, name, stop_area_id FROM stopPoint WHERE stop_area_id = ?", 1, { bindString(1, stopAreaId) }) { cursor ->
    StopPoint(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
  }

  override fun delete(id: String) {
    driver.execute(2005, "DELETE FROM stopPoint WHERE id = ?", 1) {
      bindString(1, id)
    }
    notifyQueries(2005, { database.stopQueries.all() })
  }

  /**
   * Clears stopPoint but not stopAreaOrdering, so the ordering rows remain and the joined query
   * returns nothing until points are inserted again.
   */
  override fun deleteAll() {
    driver.execute(2006, "DELETE FROM stopPoint", 0)
    notifyQueries(2006, { database.stopQueries.all() })
  }
}
