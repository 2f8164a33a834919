/*
 * Bundles a list of lines with a list of disruptions in one value.
 */
package com.calberio.model.core.data.transport

data class LineDisruptionInfo(val lines: List<Line>, val disruptions: List<Disruption>)
