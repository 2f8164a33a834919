/*
 * Implements SchedulesDB on a SQLDelight driver: the class acts as the transacter and hands itself
 * and the driver to one query object per table group, so all of them run through the same
 * connection and transactions. The nested Schema holds the database layout at version 4. For a new
 * database, create builds every table directly at that version. For an older one, migrate runs
 * guarded steps in ascending order, so a database several versions behind gets every missing step
 * in a single call.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SchedulesDB
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class SchedulesDBImpl(
  driver: SqlDriver
) : TransacterImpl(driver), SchedulesDB {
  /**
   * Every query object gets this same transacter, so its statements can join transactions opened
   * through the database.
   */
  override val lineQueries: LineQueriesImpl = LineQueriesImpl(this, driver)

  override val searchHistoryLinesQueries: SearchHistoryLinesQueriesImpl = SearchHistoryLinesQueriesImpl(this,
      driver)

  override val searchHistoryStopAreasQueries: SearchHistoryStopAreasQueriesImpl =
      SearchHistoryStopAreasQueriesImpl(this, driver)

  override val seenDisruptionsQueries: SeenDisruptionsQueriesImpl = SeenDisruptionsQueriesImpl(this,
      driver)

  override val stopQueries: StopQueriesImpl = StopQueriesImpl(this, driver)

  override val stopAreaOrderingQueries: StopAreaOrderingQueriesImpl = StopAreaOrderingQueriesImpl(this,
      driver)

  override val stopLinesQueries: StopLinesQueriesImpl = StopLinesQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    // Raising this number requires a new guarded block in migrate, or existing databases never
    // receive the new tables.
    override val version: Int
      get() = 4

    // Runs only for a fresh database and builds all seven tables at once, so it never goes through
    // migrate.
    override fun create(driver: SqlDriver): Unit {
      driver.execute(null, """
          |CREATE TABLE seen_disruptions (
          |    disruption_id TEXT PRIMARY KEY NOT NULL,
          |    expires_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE search_history_lines(
          |    line_id TEXT NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    number TEXT NOT NULL,
          |    mode TEXT NOT NULL,
          |    image_name TEXT DEFAULT NULL,
          |    commercial_mode_id TEXT DEFAULT NULL,
          |    inserted_at INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
          |)
          """.trimMargin(), 0)
      // order is backquoted because ORDER is an SQL keyword.
      driver.execute(null, """
          |CREATE TABLE stopAreaOrdering (
          |    stop_area_id TEXT PRIMARY KEY NOT NULL,
          |    `order` INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE stopPoint(
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  stop_area_id TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // The composite key rejects duplicate stop and line pairs. ON DELETE CASCADE removes a
      // stop's line links when its stopPoint row is deleted, but only while SQLite foreign key
      // enforcement is on.
      driver.execute(null, """
          |CREATE TABLE stopLines(
          |  stop_id TEXT NOT NULL,
          |  line_id TEXT NOT NULL,
          |  PRIMARY KEY (stop_id, line_id),
          |  FOREIGN KEY (stop_id) REFERENCES stopPoint(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE line(
          |  id TEXT NOT NULL PRIMARY KEY,
          |  name TEXT NOT NULL,
          |  mode TEXT NOT NULL,
          |  number TEXT NOT NULL,
          |  color TEXT NOT NULL,
          |  textColor TEXT DEFAULT NULL,
          |  imageName TEXT DEFAULT NULL,
          |  commercialModeId TEXT DEFAULT NULL,
          |  commercialModeName TEXT DEFAULT NULL,
          |  commercialModeColor TEXT DEFAULT NULL,
          |  `order` INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      // In this fresh-install form, inserted_at has no default, so every insert has to supply it.
      driver.execute(null, """
          |CREATE TABLE search_history_stop_areas(
          |    stop_area_id TEXT NOT NULL PRIMARY KEY,
          |    name TEXT NOT NULL,
          |    city TEXT,
          |    inserted_at INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    // Each block checks whether the step lies between oldVersion and newVersion, so the steps run
    // cumulatively and in order.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // For example, oldVersion 1 and newVersion 4 runs this block and both later ones, while
      // oldVersion 2 skips this block.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE search_history_lines(
            |    line_id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    number TEXT NOT NULL,
            |    mode TEXT NOT NULL,
            |    image_name TEXT DEFAULT NULL,
            |    commercial_mode_id TEXT DEFAULT NULL,
            |    inserted_at INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE search_history_stop_areas(
            |    stop_area_id TEXT NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    city TEXT,
            |    inserted_at INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // The drop and the re-create are wrapped in one transaction so they apply together; any
        // stop rows already there are discarded.
        driver.execute(null, "BEGIN TRANSACTION", 0)
        driver.execute(null, "DROP TABLE stopPoint", 0)
        driver.execute(null, """
            |CREATE TABLE stopPoint(
            |  id TEXT NOT NULL PRIMARY KEY,
            |  name TEXT NOT NULL,
            |  stop_area_id TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "COMMIT", 0)
        // Created after COMMIT, so this table is outside the transaction above.
        driver.execute(null, """
            |CREATE TABLE stopAreaOrdering (
            |    stop_area_id TEXT PRIMARY KEY NOT NULL,
            |    `order` INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Only databases below version 4 reach this step, which adds the table that tracks seen
      // disruptions.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE seen_disruptions (
            |    disruption_id TEXT PRIMARY KEY NOT NULL,
            |    expires_at INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
    }
  }
}
