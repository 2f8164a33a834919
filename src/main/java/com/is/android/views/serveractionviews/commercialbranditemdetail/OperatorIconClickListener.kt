/*
 * Forwards each clicked Action to the fragment's onOperatorIconClick, as a function object for
 * (Action) -> Unit callbacks.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.action.Action

internal class OperatorIconClickListener(private val fragment: CommercialBrandItemDetailFragment) : (Action) -> Unit {
    override fun invoke(actionInfo: Action) {
        fragment.onOperatorIconClick(actionInfo)
    }
}
