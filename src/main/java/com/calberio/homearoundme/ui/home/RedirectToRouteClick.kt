/*
 * Handles the alert's positive button by navigating through the fragment's nav controller, using
 * the pair's first value as the feature destination and its second as the arguments.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import android.os.Bundle
import com.calberio.core.util.navigateToFeatureFragment

internal class RedirectToRouteClick(
    private val fragment: HomeBottomSheetFragment,
    private val target: Pair<String, Bundle>,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        fragment.findNavController().navigateToFeatureFragment(target.first, target.second)
    }

}
