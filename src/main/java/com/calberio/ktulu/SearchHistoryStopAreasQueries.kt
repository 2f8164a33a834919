/*
 * Stop area search history. selectAll maps each row through the caller's lambda into any non-null
 * type, insert requires a timestamp even though selectAll's inserted_at may be null, and delete
 * removes by stop area id.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SearchHistoryStopAreasQueries : Transacter {
  public fun <T : Any> selectAll(mapper: (
      stop_area_id: String,
      name: String,
      city: String?,
      inserted_at: Long?,
    ) -> T): Query<T>

  public fun insert(
    stop_area_id: String,
    name: String,
    city: String?,
    inserted_at: Long,
  )

  public fun delete(stop_area_id: String)
}
