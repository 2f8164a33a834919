/*
 * Summary of disruptions: category, criticity, current and future link ids, and labelled groups of
 * futures.
 */
package com.calberio.model.core.data.transport

data class DisruptionRecap(
    val category: String,
    val criticity: String,
    val currents: List<DisruptionLinkId>,
    val futures: List<DisruptionLinkId>,
    val groupedFutures: List<DisruptionGroup>
)
