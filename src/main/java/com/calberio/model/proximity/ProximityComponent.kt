/*
 * Groups proximity results with shapes; proximities can be reassigned, shapes cannot.
 */
package com.calberio.model.proximity

data class ProximityComponent(
    var proximities: List<Proximity> = emptyList(),
    val shapes: List<Shape> = emptyList(),
)
