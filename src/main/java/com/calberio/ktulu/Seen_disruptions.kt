/*
 * Row holding a seen disruption id and its expiry. toString prints one field per line after
 * trimMargin strips the bars.
 */
package com.calberio.ktulu

public data class Seen_disruptions(
  public val disruption_id: String,
  public val expires_at: Long,
) {
  public override fun toString(): String = """
  |Seen_disruptions [
  |  disruption_id: $disruption_id
  |  expires_at: $expires_at
  |]
  """.trimMargin()
}
