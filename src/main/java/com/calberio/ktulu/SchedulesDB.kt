/*
 * Root database handle that exposes one query object per area: lines, search history, seen
 * disruptions, stop ordering, stop lines and stops. The companion's Schema is what a SqlDriver
 * uses to create the database, and invoke builds the implementation over a given driver.
 */
package com.calberio.ktulu

import com.calberio.ktulu.schedules.Schema
import com.calberio.ktulu.schedules.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

public interface SchedulesDB : Transacter {
  public val lineQueries: LineQueries

  public val searchHistoryLinesQueries: SearchHistoryLinesQueries

  public val searchHistoryStopAreasQueries: SearchHistoryStopAreasQueries

  public val seenDisruptionsQueries: SeenDisruptionsQueries

  public val stopAreaOrderingQueries: StopAreaOrderingQueries

  public val stopLinesQueries: StopLinesQueries

  public val stopQueries: StopQueries

  public companion object {
    public val Schema: SqlDriver.Schema
      get() = SchedulesDB::class.Schema

    /**
     * The operator lets callers write SchedulesDB(driver) as if calling a constructor.
     */
    public operator fun invoke(driver: SqlDriver): SchedulesDB = SchedulesDB::class.newInstance(driver)
  }
}
