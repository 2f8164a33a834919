/*
 * Records which disruptions have been seen, each with an expiry time, in the seen_disruptions
 * table. Reads go through getSeenDisruptionIds, whose mapper-free overload wraps each row in
 * Seen_disruptions; insert adds an id, and cleanup drops expired rows. Both writes notify all
 * three tracked query lists held on the shared SchedulesDBImpl instance.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SeenDisruptionsQueries
import com.calberio.ktulu.Seen_disruptions
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SeenDisruptionsQueriesImpl(
  private val database: SchedulesDBImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SeenDisruptionsQueries {
  internal val getSeenDisruptionIds: MutableList<Query<*>> = copyOnWriteList()

  internal val isDisruptionSeen: MutableList<Query<*>> = copyOnWriteList()

  internal val unseenDisruptionsIn: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * relies on the table's columns being ordered disruption_id then expires_at, matching
   * cursor indexes 0 and 1.
   */
  public fun <T : Any> getSeenDisruptionIds(mapper: (disruption_id: String, expires_at: Long) -> T): Query<T> = Query(-1200036425, getSeenDisruptionIds, driver, "SeenDisruptions.sq", "getSeenDisruptionIds", "SELECT * FROM seen_disruptions") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!
    )
  }

  public override fun getSeenDisruptionIds(): Query<Seen_disruptions> = getSeenDisruptionIds { disruption_id, expires_at ->
    Seen_disruptions(
      disruption_id,
      expires_at
    )
  }

  public override fun insert(id: String, expires_at: Long): Unit {
    driver.execute(-496134596, """INSERT INTO seen_disruptions(disruption_id, expires_at) VALUES (?, ?)""", 2) {
      bindString(1, id)
      bindLong(2, expires_at)
    }
    notifyQueries(-496134596, { database.seenDisruptionsQueries.getSeenDisruptionIds + database.seenDisruptionsQueries.unseenDisruptionsIn + database.seenDisruptionsQueries.isDisruptionSeen })
  }

  /**
   * Deletes rows whose expires_at is strictly below now: with now = 1000, a row expiring at 999 is
   * removed and one at 1000 stays.
   */
  public override fun cleanup(now: Long): Unit {
    driver.execute(699331457, """DELETE FROM seen_disruptions WHERE expires_at < ?""", 1) {
      bindLong(1, now)
    }
    notifyQueries(699331457, { database.seenDisruptionsQueries.getSeenDisruptionIds + database.seenDisruptionsQueries.unseenDisruptionsIn + database.seenDisruptionsQueries.isDisruptionSeen })
  }
}
