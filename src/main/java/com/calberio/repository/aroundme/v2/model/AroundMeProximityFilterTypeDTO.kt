/*
 * Holds one proximity filter type with its modes, operators and display flag; every field has an
 * empty or false default.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityFilterTypeDTO(
    val type: String? = null,
    val modes: List<String> = emptyList(),
    val operators: List<String> = emptyList(),
    val display: Boolean = false
)
