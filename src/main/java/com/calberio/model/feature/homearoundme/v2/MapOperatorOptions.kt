/*
 * An operator id with an enabled flag, and MapOptions returns the first enabled id.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapOperatorOptions(
    val operatorId: String,
    val enabled: Boolean,
)
