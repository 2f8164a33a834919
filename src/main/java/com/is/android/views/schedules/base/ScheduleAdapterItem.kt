package com.`is`.android.views.schedules.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A schedules list row without data of its own: a section title (titleRes), the search field, the
 * loading row, or an error (errorImageRes and errorTextRes).
 */
open class ScheduleAdapterItem @JvmOverloads constructor(
    override val type: Int,
    @StringRes open val titleRes: Int? = null,
    override val filterText: String? = null,
    @DrawableRes open val errorImageRes: Int? = null,
    @StringRes open val errorTextRes: Int? = null,
) : IScheduleAdapterItem
