/*
 * Holds two separate flags for showing the leave-later and arrive-earlier options.
 */
package com.calberio.route.ui

data class EarlierLaterVisibility(
    val isLeaveLaterVisible: Boolean,
    val isArriveEarlierVisible: Boolean
)
