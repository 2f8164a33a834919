package com.`is`.android.views.schedules.lines.v2

import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.views.base.BaseView

/**
 * The lines screen as its presenter drives it: the modes it lists, loading, the search prompt, no
 * result, an error, or the lines found.
 */
interface ILinesView : BaseView {
    fun getSelectedModes(): List<Modes>

    fun showLoading()

    fun showEmptySearch()

    fun showEmptySearchResults()

    fun showError(errorImageRes: Int?, errorTextRes: Int?)

    fun showLines(lines: List<Line>)
}
