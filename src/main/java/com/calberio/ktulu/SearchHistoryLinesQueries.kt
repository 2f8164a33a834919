/*
 * Declares the queries on the stored line search history: a select that hands each row's seven
 * columns to a mapper, an insert of one entry and a delete by line id, usable inside Transacter
 * transactions.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Recent line searches; inserted_at records when each entry was added.
 */
public interface SearchHistoryLinesQueries : Transacter {
  public fun <T : Any> selectAll(mapper: (
    line_id: String,
    name: String,
    number: String,
    mode: String,
    image_name: String?,
    commercial_mode_id: String?,
    inserted_at: Long,
  ) -> T): Query<T>

  public fun insert(
    line_id: String,
    name: String,
    number: String,
    mode: String,
    image_name: String?,
    commercial_mode_id: String?,
    inserted_at: Long,
  )

  public fun delete(line_id: String)
}
