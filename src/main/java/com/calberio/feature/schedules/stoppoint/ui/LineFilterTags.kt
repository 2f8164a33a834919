package com.calberio.feature.schedules.stoppoint.ui

import com.calberio.feature.schedules.common.data.Line
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

/** Adds the line / category filter tags to the batch tracking. */
internal fun ExtrasBuilder.addLineFilterTags(viewModel: StopViewModel, line: Line?) {
    // A null line or mode records a null value for that key.
    extra("line" to line?.number)
    // Reads the current stop name at the moment the tags are built.
    extra("stop" to viewModel._state.value.stop?.name)
    extra("category" to line?.mode?.name)
}
