package com.calberio.ktulu.schedules

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * A query that takes arguments: they are bound again each time it runs, so listeners re-run it as given.
 */
internal class ArgQuery<out T : Any>(
  private val identifier: Int,
  queries: MutableList<Query<*>>,
  private val driver: SqlDriver,
  private val sql: String,
  private val parameters: Int,
  private val binder: SqlPreparedStatement.() -> Unit,
  mapper: (SqlCursor) -> T,
) : Query<T>(queries, mapper) {
  override fun execute(): SqlCursor = driver.executeQuery(identifier, sql, parameters, binder)

  override fun toString(): String = sql
}
