/*
 * Describes one row of the lines list. The row may carry a line with its disruptions, a title
 * resource, filter text and error image or text resources, all passed on to ScheduleAdapterItem.
 */
package com.`is`.android.views.schedules.lines.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.instantbase.model.disruptions.DisruptionInfo
import com.calberio.instantbase.model.line.Line
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

class LinesAdapterItem @JvmOverloads constructor(
        override val type: Int,
        val line: Line? = null,
        val disruptions: DisruptionInfo? = null,
        @StringRes override val titleRes: Int? = null,
        override val filterText: String? = null,
        @DrawableRes override val errorImageRes: Int? = null,
        @StringRes override val errorTextRes: Int? = null
) : ScheduleAdapterItem(type, titleRes, filterText, errorImageRes, errorTextRes)
