/*
 * Runs the line table's statements through the SqlDriver. Each select returns a Query tied to one
 * of five listener lists. Each write runs its statement under its own identifier and then calls
 * notifyQueries with all five lists, so any observed line query re-runs after any change to the
 * table. Inside a Transacter transaction, those notifications are held until the transaction ends.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.LineQueries
import com.calberio.ktulu.SelectAll
import com.calberio.ktulu.SelectOrder
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LineQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), LineQueries {
  /**
   * The listener lists are copy-on-write, so a query can add or remove a listener while
   * notifyQueries walks a list.
   */
  internal val exists: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectOrder: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllId: MutableList<Query<*>> = copyOnWriteList()

  internal val count: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Joins the lists at call time, so listeners added after construction are included.
   */
  private fun all(): List<Query<*>> = exists + selectAll + selectOrder + selectAllId + count

  /**
   * The EXISTS subquery always yields one row: 1 when a line has this id, 0 otherwise, so getLong
   * never gives null here.
   */
  override fun exists(id: String): Query<Long> = ArgQuery(1001, exists, driver,
      "SELECT EXISTS(SELECT 1 FROM line WHERE id = ?)", 1, { bindString(1, id) }) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Columns are read by position in SELECT order. The first five are required and throw on NULL
   * through !!, while the last five may be null.
   */
  override fun selectAll(): Query<SelectAll> = Query(1002, selectAll, driver, "Line.sq", "selectAll",
      "SELECT id, name, mode, number, color, textColor, imageName, commercialModeId, commercialModeColor, commercialModeName FROM line ORDER BY `order`") { cursor ->
    SelectAll(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getString(9)
    )
  }

  override fun selectOrder(): Query<SelectOrder> = Query(1003, selectOrder, driver, "Line.sq", "selectOrder",
      "SELECT id, `order` FROM line ORDER BY `order`") { cursor ->
    SelectOrder(cursor.getString(0)!!, cursor.getLong(1)!!)
  }

  override fun selectAllId(): Query<String> = Query(1004, selectAllId, driver, "Line.sq", "selectAllId",
      "SELECT id FROM line ORDER BY `order`") { cursor ->
    cursor.getString(0)!!
  }

  override fun count(): Query<Long> = Query(1005, count, driver, "Line.sq", "count",
      "SELECT COUNT(*) FROM line") { cursor ->
    cursor.getLong(0)!!
  }

  override fun deleteAll() {
    driver.execute(1006, "DELETE FROM line", 0)
    notifyQueries(1006, { database.lineQueries.all() })
  }

  override fun delete(id: String) {
    driver.execute(1007, "DELETE FROM line WHERE id = ?", 1) {
      bindString(1, id)
    }
    notifyQueries(1007, { database.lineQueries.all() })
  }

  override fun insert(
    id: String,
    name: String,
    mode: String,
    number: String,
    color: String,
    textColor: String?,
    imageName: String?,
    commercialModeId: String?,
    commercialModeColor: String?,
    commercialModeName: String?,
    order: Long,
  ) {
    // When the new row clashes on a unique or primary key, INSERT OR REPLACE replaces the existing
    // row with these values instead of failing.
    driver.execute(1008, """
        |INSERT OR REPLACE INTO line(id, name, mode, number, color, textColor, imageName, commercialModeId, commercialModeColor, commercialModeName, `order`)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 11) {
      bindString(1, id)
      bindString(2, name)
      bindString(3, mode)
      bindString(4, number)
      bindString(5, color)
      bindString(6, textColor)
      bindString(7, imageName)
      bindString(8, commercialModeId)
      bindString(9, commercialModeColor)
      bindString(10, commercialModeName)
      bindLong(11, order)
    }
    notifyQueries(1008, { database.lineQueries.all() })
  }

  /**
   * Only this row's order changes. Rows that end up with equal order come back in no defined
   * relative order from the ORDER BY queries.
   */
  override fun updateOrder(order: Long, id: String) {
    driver.execute(1009, "UPDATE line SET `order` = ? WHERE id = ?", 2) {
      bindLong(1, order)
      bindString(2, id)
    }
    notifyQueries(1009, { database.lineQueries.all() })
  }
}
