/*
 * Declares the calls a bottom sheet host implements to start, extend, show and close fragment
 * flows.
 */
package com.calberio.navigation.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment

interface BottomSheetFlowListener {
    fun addToCurrentFlow(frags: Fragment)
    fun displayInBottomSheet(frag: Fragment)
    fun startFlow(frags: List<Fragment>)
    fun close()

    fun displayFeatureFragmentInBottomSheet(fragment: String, arguments: Bundle)
}
