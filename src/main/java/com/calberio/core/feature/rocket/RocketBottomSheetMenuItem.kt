/*
 * Bottom-sheet menu entries, each with a title resource; the one variant names a fragment class to
 * open, with optional arguments.
 */
package com.calberio.core.feature.rocket

import android.os.Bundle
import androidx.fragment.app.Fragment

sealed class RocketBottomSheetMenuItem(open val titleId: Int) {
    data class NavigationFragment(
        override val titleId: Int,
        val fragmentClass: Class<out Fragment>,
        val bundle: Bundle? = null,
    ) : RocketBottomSheetMenuItem(titleId)
}
