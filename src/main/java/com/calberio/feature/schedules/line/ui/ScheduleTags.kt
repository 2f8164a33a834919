/*
 * Builds tracking extras from the line in _state: its number, and its mode as the category. When a
 * stop is given, it also adds the stop name and "unfold", and otherwise "fold".
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Line

import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

private fun LineViewModel.scheduleTags(stop: Line.Stop?): ExtrasBuilder.() -> Unit = {
    val line = _state.value.line
    extra("line" to line?.number)
    val category = _state.value.line?.mode?.name
    extra("category" to category)
    stop?.name?.let {
        extra("stop" to it)
    }
    extra("state" to if (stop == null) "fold" else "unfold")
}
