/*
 * Keeps a position for each stop area in stopAreaOrdering and reads stop points in that order by
 * joining stopPoint. Each write runs its statement, then notifies all five listener lists. Stop
 * point writes also notify the two queries that read stopPoint, so their results follow changes to
 * either table.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SelectAllPointsRelatedToStopPoint
import com.calberio.ktulu.SelectMaxOrder
import com.calberio.ktulu.SelectStopAreasAndPointsInOrder
import com.calberio.ktulu.StopAreaOrdering
import com.calberio.ktulu.StopAreaOrderingQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class StopAreaOrderingQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), StopAreaOrderingQueries {
  internal val exists: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectMaxOrder: MutableList<Query<*>> = copyOnWriteList()

  internal val selectStopAreasAndPointsInOrder: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllPointsRelatedToStopPoint: MutableList<Query<*>> = copyOnWriteList()

  private fun all(): List<Query<*>> = exists + selectAll + selectMaxOrder + selectStopAreasAndPointsInOrder +
      selectAllPointsRelatedToStopPoint

  /**
   * Always returns exactly one row: 1 when the stop area has an ordering row, 0 otherwise.
   */
  override fun exists(stopAreaId: String): Query<Long> = ArgQuery(4001, exists, driver,
      "SELECT EXISTS(SELECT 1 FROM stopAreaOrdering WHERE stop_area_id = ?)", 1, { bindString(1, stopAreaId) }) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * A row that clashes on a unique or primary key is replaced with the new order, not duplicated.
   */
  override fun insert(stopAreaId: String, order: Long) {
    driver.execute(4002, "INSERT OR REPLACE INTO stopAreaOrdering(stop_area_id, `order`) VALUES (?, ?)", 2) {
      bindString(1, stopAreaId)
      bindLong(2, order)
    }
    notifyQueries(4002, { database.stopAreaOrderingQueries.all() })
  }

  override fun delete(stopAreaId: String) {
    driver.execute(4003, "DELETE FROM stopAreaOrdering WHERE stop_area_id = ?", 1) {
      bindString(1, stopAreaId)
    }
    notifyQueries(4003, { database.stopAreaOrderingQueries.all() })
  }

  override fun selectAll(): Query<StopAreaOrdering> = Query(4004, selectAll, driver, "StopAreaOrdering.sq",
      "selectAll", "SELECT stop_area_id, `order` FROM stopAreaOrdering ORDER BY `order`") { cursor ->
    StopAreaOrdering(cursor.getString(0)!!, cursor.getLong(1)!!)
  }

  /**
   * MAX over an empty table still gives one row holding NULL, so the value is read without !!.
   * With no rows it gives null; with orders 0 and 3 it gives 3.
   */
  override fun selectMaxOrder(): Query<SelectMaxOrder> = Query(4005, selectMaxOrder, driver,
      "StopAreaOrdering.sq", "selectMaxOrder", "SELECT MAX(`order`) FROM stopAreaOrdering") { cursor ->
    SelectMaxOrder(cursor.getLong(0))
  }

  /**
   * The inner join drops stop points whose stop area has no ordering row and gives one row for
   * each remaining point. For example, an area with order 2 and two points yields two rows, both
   * with order 2.
   */
  override fun selectStopAreasAndPointsInOrder(): Query<SelectStopAreasAndPointsInOrder> = Query(4006,
      selectStopAreasAndPointsInOrder, driver, "StopAreaOrdering.sq", "selectStopAreasAndPointsInOrder",
      """
      |SELECT stopPoint.id, stopPoint.stop_area_id, stopPoint.name, stopAreaOrdering.`order`
      |FROM stopPoint JOIN stopAreaOrdering ON stopPoint.stop_area_id = stopAreaOrdering.stop_area_id
      |ORDER BY stopAreaOrdering.`order`
      """.trimMargin()) { cursor ->
    SelectStopAreasAndPointsInOrder(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!,
        cursor.getLong(3)!!)
  }

  /**
   * Finds the given point's stop area and lists all its points, the given one included. An unknown
   * id makes the subquery NULL, which matches nothing, so the result is empty.
   */
  override fun selectAllPointsRelatedToStopPoint(stopPointId: String): Query<SelectAllPointsRelatedToStopPoint> =
      ArgQuery(4007, selectAllPointsRelatedToStopPoint, driver, """
      |SELECT id, stop_area_id, name FROM stopPoint
      |WHERE stop_area_id = (SELECT stop_area_id FROM stopPoint WHERE id = ?)
      """.trimMargin(), 1, { bindString(1, stopPointId) }) { cursor ->
    SelectAllPointsRelatedToStopPoint(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
  }

  override fun updateOrder(order: Long, stopAreaId: String) {
    driver.execute(4008, "UPDATE stopAreaOrdering SET `order` = ? WHERE stop_area_id = ?", 2) {
      bindLong(1, order)
      bindString(2, stopAreaId)
    }
    notifyQueries(4008, { database.stopAreaOrderingQueries.all() })
  }
}
