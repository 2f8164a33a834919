/*
 * Holds one map layer's category plus the type names and operator names that belong to it.
 */
package com.calberio.repository.aroundme.v2.model

data class AroundMeProximityMapLayerDTO(
    val category: String? = null,
    val types: List<String> = emptyList(),
    val operators: List<String> = emptyList()
)
