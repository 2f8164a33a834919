/*
 * Records disruption ids with an expiry. cleanup takes a now value that callers must give in the
 * same unit as expires_at.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface SeenDisruptionsQueries : Transacter {
  public fun getSeenDisruptionIds(): Query<Seen_disruptions>

  public fun insert(id: String, expires_at: Long)

  public fun cleanup(now: Long)
}
