package com.calberio.route.ui.multivia

/**
 * A row of the via list: a via of the journey (its place and the time spent there, in seconds),
 * or the row that adds one at the next index.
 */
sealed class MultiViaItem {

    data class Step(val index: Int, val title: String?, val duration: Int?) : MultiViaItem()

    data class AddStep(val index: Int) : MultiViaItem()
}
