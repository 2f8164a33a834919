/*
 * Returns the active weeks by invoking the view model's active-week use case and passing its
 * Result through unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

internal suspend fun HomeBottomSheetViewModel.loadActiveWeeks(): Result<List<ActiveWeek>> {
  return activeWeekUseCase()
}
