/*
 * Data class wrapping a single Line, so its equality follows that Line.
 */
package com.calberio.feature.schedules.disruptions.board.components

import com.calberio.model.core.data.transport.Line

data class FavoriteLineInfo(val line: Line)
