/*
 * Groups proximity filter types under one category; the category defaults to null and the list to
 * empty.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityMapFilterDTO(
    val category: String? = null,
    val types: List<AroundMeProximityFilterTypeDTO> = emptyList()
)
